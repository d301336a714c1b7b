// Stand-in for Firebase Auth's service: each request method hands its arguments to answer(), which the
// caller's service implements and answers through the callback.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.internal.firebase_auth.*;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;

public abstract class AuthService {
    protected abstract void answer(AuthServiceCallback callback, Object... request);

    public void zza(AuthServiceCallback callback) {
        answer(callback);
    }

    public void zza(Object request, AuthServiceCallback callback) {
        answer(callback, request);
    }

    public void zzb(String token, AuthServiceCallback callback) {
        answer(callback, token);
    }

    public void zzf(String idToken, AuthServiceCallback callback) {
        answer(callback, idToken);
    }

    public void zzi(String code, AuthServiceCallback callback) {
        answer(callback, code);
    }

    public void zzk(String version, AuthServiceCallback callback) {
        answer(callback, version);
    }

    public void zzb(String token, ActionCodeSettings settings, AuthServiceCallback callback) {
        answer(callback, token, settings);
    }

    public void zzc(String email, ActionCodeSettings settings, AuthServiceCallback callback) {
        answer(callback, email, settings);
    }

    public void zza(String idToken, Object request, AuthServiceCallback callback) {
        answer(callback, idToken, request);
    }
}
