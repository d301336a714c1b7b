// Stand-in for Firebase Auth's email and password credential.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth.zzfq;
import com.google.firebase.auth.internal.zzc;

public class EmailAuthCredential extends AuthCredential {
    public final String email;

    public EmailAuthCredential(String email, String password) {
        super("password", password);
        this.email = email;
    }

    /** The request that links this credential to the given user. */
    public zzfq zza(FirebaseUser user) {
        return zzc.zza(this, null).zza(user.zzf());
    }
}
