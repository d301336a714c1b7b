// Stand-in for Firebase Auth's delegate that the caller hands in: it is told how a request ended.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.firebase.auth.PhoneAuthCredential;

public interface zzds {
    void zza(Status failure);

    void zza(Status failure, PhoneAuthCredential credential);

    void zza(zzfe answer);

    void zza(String verificationId);

    void zzb(String email);

    void zza();

    void zzb();

    void zzc();
}
