// Stand-in for Firebase Auth's wrapper of an email-link request.
package com.google.android.gms.internal.firebase_auth;

public final class zzdk {
    public final zzfq request;

    public zzdk(zzfq request) {
        this.request = request;
    }

    public zzfq zza() {
        return request;
    }
}
