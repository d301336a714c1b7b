// Stand-in for Firebase Auth's credential (verify-assertion) request.
package com.google.android.gms.internal.firebase_auth;

public final class zzfq {
    public final String provider, secret, tenantId;
    public String idToken, email;
    public boolean returnSecureToken = true, linking;

    public zzfq(String provider, String secret, String tenantId) {
        this.provider = provider;
        this.secret = secret;
        this.tenantId = tenantId;
    }

    public zzfq zza(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
        return this;
    }

    public zzfq zza(String idToken) {
        this.idToken = idToken;
        return this;
    }

    public zzfq zzc(boolean linking) {
        this.linking = linking;
        return this;
    }
}
