// Stand-in for Firebase Auth's account-info answer: the account that the service signed in or refreshed.
package com.google.android.gms.internal.firebase_auth;

public final class AccountInfo {
    public final String uid;

    public AccountInfo(String uid) {
        this.uid = uid;
    }
}
