// Stand-in for Firebase Auth's error mapping: an error message from the service becomes a Status.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;

public final class zzy {
    /** 17499 is Firebase Auth's internal-error code; the message goes along as the status text. */
    public static Status zza(String message) {
        return new Status(17499, message);
    }
}
