// Stand-in for Firebase Auth's user: a uid and the access token it holds, if any.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public final class zzn extends FirebaseUser {
    public final String uid, accessToken;

    public zzn(String uid, String accessToken) {
        this.uid = uid;
        this.accessToken = accessToken;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String zzf() {
        return accessToken;
    }
}
