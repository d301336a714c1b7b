// Stand-in for Firebase Auth's action code result: which operation a code was issued for.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth.ResetCodeAnswer;

public final class zzg {
    public final ResetCodeAnswer answer;

    public zzg(ResetCodeAnswer answer) {
        this.answer = answer;
    }

    public int getOperation() {
        return answer.operation;
    }
}
