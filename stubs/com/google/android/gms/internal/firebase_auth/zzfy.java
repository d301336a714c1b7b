// Stand-in for Firebase Auth's phone sign-in request.
package com.google.android.gms.internal.firebase_auth;

public final class zzfy {
    public final String verificationId, code;
    public String idToken;

    public zzfy(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    public void zza(String idToken) {
        this.idToken = idToken;
    }
}
