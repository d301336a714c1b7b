// Stand-in for Firebase Auth's phone verification request.
package com.google.android.gms.internal.firebase_auth;

public final class zzfj {
    public final String phoneNumber;

    public zzfj(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
