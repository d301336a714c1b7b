// Stand-in for the callback that Firebase Auth's service answers a request through.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.AccountInfo;
import com.google.android.gms.internal.firebase_auth.ResetCodeAnswer;
import com.google.android.gms.internal.firebase_auth.zzex;

public interface AuthServiceCallback {
    void zza(zzex tokenResponse, AccountInfo accountInfo);

    void zza(ResetCodeAnswer answer);

    /** The request succeeded with nothing to hand back. */
    void zza();

    void zza(Status failure);
}
