// Stand-in for Firebase Auth's set-FirebaseUI-version request.
package com.google.android.gms.internal.firebase_auth;

public final class zzda {
    public final String version;

    public zzda(String version) {
        this.version = version;
    }

    public String zza() {
        return version;
    }
}
