// Stand-in for Firebase Auth's signed-in user: its uid and its access token (zzf).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String zzf();
}
