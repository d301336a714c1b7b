package app.auth.ops;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.AccountInfo;
import com.google.android.gms.internal.firebase_auth.ResetCodeAnswer;
import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.AuthServiceCallback;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;

/**
 * One auth operation. The caller sets the inputs, then runs the TaskApiCall from zzb(); the run
 * sends the request with serviceCallback, whose answer is kept here before execute() finishes the
 * operation through completionCallback.
 */
public abstract class AuthApiCall<ResultT, CallbackT> {
    public final int type;
    public FirebaseApp app;
    public FirebaseUser currentUser;
    /** Told of the refreshed user and its tokens. */
    public CallbackT resultCallback;
    public boolean useLegacyCalls;
    public boolean skipFeatures;
    /** Completes this run's task; bound by each run before the request is sent. */
    public zzfa<ResultT, CallbackT> completionCallback;
    public zzex tokenResponse;
    public AccountInfo accountInfo;
    public ResetCodeAnswer user;
    public boolean hasResult;

    public final AuthServiceCallback serviceCallback = new AuthServiceCallback() {
        @Override
        public void zza(zzex tokenResponse, AccountInfo accountInfo) {
            AuthApiCall.this.tokenResponse = tokenResponse;
            AuthApiCall.this.accountInfo = accountInfo;
            execute();
        }

        @Override
        public void zza(ResetCodeAnswer answer) {
            user = answer;
            execute();
        }

        @Override
        public void zza() {
            execute();
        }

        @Override
        public void zza(Status failure) {
            hasResult = true;
            completionCallback.zza(null, failure);
        }
    };

    public AuthApiCall(int type) {
        this.type = type;
    }

    public abstract String zza();

    public abstract TaskApiCall<zzdv, ResultT> zzb();

    public abstract void execute();

    public final void setResult(ResultT result) {
        hasResult = true;
        completionCallback.zza(result, null);
    }
}
