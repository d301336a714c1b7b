// Stand-in for Firebase Auth's request to link or update a phone credential of the user holding idToken.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.PhoneAuthCredential;

public final class zzcq {
    public final String idToken;
    public final PhoneAuthCredential credential;

    public zzcq(String idToken, PhoneAuthCredential credential) {
        this.idToken = idToken;
        this.credential = credential;
    }
}
