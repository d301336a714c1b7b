// Stand-in for one of Firebase Auth's token answers.
package com.google.android.gms.internal.firebase_auth;

public final class zzfp extends TokenAnswer {
    public zzfp(String accessToken, String refreshToken, long expiresIn, boolean isNewUser) {
        super(accessToken, refreshToken, expiresIn, isNewUser);
    }
}
