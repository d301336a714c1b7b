// Stand-in for Firebase Auth's wrapper of a phone verification request.
package com.google.android.gms.internal.firebase_auth;

public final class zzcy {
    public final zzfj request;

    public zzcy(zzfj request) {
        this.request = request;
    }

    public zzfj zza() {
        return request;
    }
}
