// Stand-in for Firebase Auth's change-email request.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.ActionCodeSettings;

public final class zzcw {
    public final String email, firebaseUiVersion;
    public final ActionCodeSettings settings;

    public zzcw(String email, ActionCodeSettings settings, String firebaseUiVersion) {
        this.email = email;
        this.settings = settings;
        this.firebaseUiVersion = firebaseUiVersion;
    }

    public String zza() {
        return email;
    }

    public ActionCodeSettings zzb() {
        return settings;
    }
}
