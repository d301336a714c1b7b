// Stand-in for Firebase Auth's reset-code request.
package com.google.android.gms.internal.firebase_auth;

public final class zzbw {
    public final String code, tenantId;

    public zzbw(String code, String tenantId) {
        this.code = code;
        this.tenantId = tenantId;
    }

    public String zza() {
        return code;
    }
}
