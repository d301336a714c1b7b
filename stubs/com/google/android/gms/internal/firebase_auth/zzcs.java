// Stand-in for Firebase Auth's request that carries only the user's idToken.
package com.google.android.gms.internal.firebase_auth;

public final class zzcs {
    public final String idToken;

    public zzcs(String idToken) {
        this.idToken = idToken;
    }
}
