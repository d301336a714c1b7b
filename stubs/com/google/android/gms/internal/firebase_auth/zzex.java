// Stand-in for Firebase Auth's token answer: refresh token, access token, lifetime and token type.
package com.google.android.gms.internal.firebase_auth;

public final class zzex {
    public final String refreshToken, accessToken, tokenType;
    public final Long expiresIn;

    public zzex(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }

    public String zzd() {
        return accessToken;
    }
}
