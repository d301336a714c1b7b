// Stand-in for Firebase Auth's sign-in service: no user until signIn, which tests and runs call
// in place of a real sign-in screen.
package com.google.firebase.auth;

import com.google.firebase.auth.internal.zzn;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public FirebaseUser signIn(String uid) {
        currentUser = new zzn(uid, null);
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
