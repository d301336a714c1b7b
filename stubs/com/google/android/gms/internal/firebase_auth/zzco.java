// Stand-in for Firebase Auth's request to link a credential to the user holding idToken.
package com.google.android.gms.internal.firebase_auth;

public final class zzco {
    public final String idToken;
    public final zzfq credential;

    public zzco(String idToken, zzfq credential) {
        this.idToken = idToken;
        this.credential = credential;
    }
}
