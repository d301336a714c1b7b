// Stand-in for Firebase Auth's answer to a reset-code check: the account's email and the code's operation.
package com.google.android.gms.internal.firebase_auth;

public final class ResetCodeAnswer {
    public final String email;
    public final int operation;

    public ResetCodeAnswer(String email, int operation) {
        this.email = email;
        this.operation = operation;
    }

    public String zzb() {
        return email;
    }
}
