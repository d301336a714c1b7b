// Stand-in for Firebase Auth's account update request: each setter fills one field and returns the request.
package com.google.android.gms.internal.firebase_auth;

public final class zzfk {
    public String idToken, email, password, displayName, photoUrl;

    public zzfk zzb(String idToken) {
        this.idToken = idToken;
        return this;
    }

    public zzfk zzc(String email) {
        this.email = email;
        return this;
    }

    public zzfk zzd(String password) {
        this.password = password;
        return this;
    }

    public zzfk zze(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public zzfk zzf(String photoUrl) {
        this.photoUrl = photoUrl;
        return this;
    }
}
