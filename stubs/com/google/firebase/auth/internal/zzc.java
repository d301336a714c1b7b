// Stand-in for Firebase Auth's helper that builds the credential request.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth.zzfq;
import com.google.firebase.auth.AuthCredential;

public final class zzc {
    public static zzfq zza(AuthCredential credential, String tenantId) {
        return new zzfq(credential.getProvider(), credential.secret, tenantId);
    }
}
