// Stand-in for Firebase Auth's helper that builds the credential request.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth.zzfq;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthCredential;

public final class zzc {
    public static zzfq zza(AuthCredential credential, String tenantId) {
        zzfq request = new zzfq(credential.getProvider(), credential.secret, tenantId);
        if (credential instanceof EmailAuthCredential) {
            request.email = ((EmailAuthCredential) credential).email;
        }
        return request;
    }
}
