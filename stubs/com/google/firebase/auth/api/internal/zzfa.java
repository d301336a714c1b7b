// Stand-in for Firebase Auth's completion of one run: the task gets the result, or the Status as an
// ApiException.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.auth.ops.AuthApiCall;

public final class zzfa<ResultT, CallbackT> {
    public final AuthApiCall<ResultT, CallbackT> call;
    public final TaskCompletionSource<ResultT> source;

    public zzfa(AuthApiCall<ResultT, CallbackT> call, TaskCompletionSource<ResultT> source) {
        this.call = call;
        this.source = source;
    }

    public void zza(ResultT result, Status status) {
        if (status == null) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
