package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth.AccountInfo;
import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.AuthService;
import com.google.firebase.auth.api.internal.AuthServiceCallback;
import com.google.firebase.auth.api.internal.zzdv;

import java.util.Arrays;
import java.util.UUID;

import app.auth.ops.AnonymousSignInCall;
import app.auth.ops.AuthApiCall;

/**
 * Plays Firebase Auth's part for one anonymous sign-in: it sets the call's inputs, runs its
 * TaskApiCall against a service of its own (in this package, where doExecute can be called) and
 * prints the signed-in user's uid that the task completes with.
 */
public final class AuthExample {

    /** Runs the call's TaskApiCall against client, as Firebase's GoogleApi does. */
    public static <R> Task<R> run(AuthApiCall<R, ?> call, zzdv client) throws RemoteException {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        call.zzb().doExecute(client, source);
        return source.getTask();
    }

    public static void main(String[] args) throws RemoteException {
        AnonymousSignInCall call = new AnonymousSignInCall(null);
        call.resultCallback = (token, user) ->
                System.out.println("user manager stores " + user.getUid() + " with a " + token.tokenType + " token");
        AuthService service = new AuthService() {
            @Override
            protected void answer(AuthServiceCallback callback, Object... request) {
                System.out.println("service received " + call.zza() + " " + Arrays.toString(request));
                String uid = "anon-" + UUID.randomUUID().toString().substring(0, 8);
                callback.zza(new zzex("refresh-" + uid, "access-" + uid, 3600L, "Bearer"), new AccountInfo(uid));
            }
        };
        Task<AuthResult> task = run(call, () -> service);
        System.out.println("signed in: " + task.getResult().getUser().getUid());
    }
}
