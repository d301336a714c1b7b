// Stand-in for the fields that Firebase Auth's token answers (zzfp, zzfu, zzga) share.
package com.google.android.gms.internal.firebase_auth;

public abstract class TokenAnswer {
    public final String accessToken, refreshToken;
    public final long expiresIn;
    public final boolean isNewUser;

    protected TokenAnswer(String accessToken, String refreshToken, long expiresIn, boolean isNewUser) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.isNewUser = isNewUser;
    }

    public String zzb() {
        return accessToken;
    }

    public String zzc() {
        return refreshToken;
    }

    public long zzd() {
        return expiresIn;
    }

    public boolean zze() {
        return isNewUser;
    }
}
