// Stand-in for Firebase Auth's AuthResult: the signed-in user.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class zzh implements AuthResult {
    public final zzn user;

    public zzh(zzn user) {
        this.user = user;
    }

    @Override
    public FirebaseUser getUser() {
        return user;
    }
}
