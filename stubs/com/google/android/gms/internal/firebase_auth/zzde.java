// Stand-in for Firebase Auth's wrapper of a credential (verify-assertion) request.
package com.google.android.gms.internal.firebase_auth;

public final class zzde {
    public final zzfq request;

    public zzde(zzfq request) {
        this.request = request;
    }

    public zzfq zza() {
        return request;
    }
}
