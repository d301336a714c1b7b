// Stand-in for Firebase Auth's user callback: told of each signed-in or refreshed user with its tokens.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.firebase.auth.FirebaseUser;

public interface zza {
    void zza(zzex tokenResponse, FirebaseUser user);
}
