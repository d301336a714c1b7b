// Stand-in for Firebase Auth's helper that builds the user from the account-info answer.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.internal.firebase_auth.AccountInfo;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.zzn;

public final class zzas {
    public static zzn a(FirebaseApp app, AccountInfo accountInfo) {
        return new zzn(accountInfo.uid, null);
    }
}
