// Stand-in for Firebase Auth's answer that carries an email.
package com.google.android.gms.internal.firebase_auth;

public final class zzfl {
    public final String email;

    public zzfl(String email) {
        this.email = email;
    }

    public String zzb() {
        return email;
    }
}
