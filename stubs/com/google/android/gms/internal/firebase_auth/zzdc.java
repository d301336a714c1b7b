// Stand-in for Firebase Auth's anonymous sign-in request.
package com.google.android.gms.internal.firebase_auth;

public final class zzdc {
    public final String tenantId;

    public zzdc(String tenantId) {
        this.tenantId = tenantId;
    }
}
