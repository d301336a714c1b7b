// Stand-in for Firebase Auth's custom-token sign-in request.
package com.google.android.gms.internal.firebase_auth;

public final class zzdg {
    public final String token, tenantId;

    public zzdg(String token, String tenantId) {
        this.token = token;
        this.tenantId = tenantId;
    }

    public String zza() {
        return token;
    }
}
