// Stand-in for Firebase Auth's answer that carries a verification id.
package com.google.android.gms.internal.firebase_auth;

public final class zzfn {
    public final String verificationId;

    public zzfn(String verificationId) {
        this.verificationId = verificationId;
    }

    public String zze() {
        return verificationId;
    }
}
