// Stand-in for Firebase Auth's callback of one service step: an error message or the step's answer.
package com.google.firebase.auth.api.internal;

public interface zzff<T> {
    void zza(String error);

    void zza(T result);
}
