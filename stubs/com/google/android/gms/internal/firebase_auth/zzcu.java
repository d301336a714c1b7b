// Stand-in for Firebase Auth's send-email-verification request.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.ActionCodeSettings;

public final class zzcu {
    public final String token;
    public final ActionCodeSettings settings;

    public zzcu(String token, ActionCodeSettings settings) {
        this.token = token;
        this.settings = settings;
    }

    public String zza() {
        return token;
    }

    public ActionCodeSettings zzb() {
        return settings;
    }
}
