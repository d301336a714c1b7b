/*
 * Runs the provider unlink as an AuthApiCall of type 2. zzb() builds the task call around
 * TokenRequestCall, and when the service answers with a token and account, AuthApiCall's
 * serviceCallback stores them in tokenResponse and accountInfo and then calls execute(). execute()
 * reads only those stored fields, so it works only after that answer.
 */
package app.auth.ops;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

/**
 * Unlinks a provider from the current user. TokenRequestCall sends the request; the refreshed user
 * goes to resultCallback and completes the task in a zzh.
 */
public final class ProviderUnlinkOperation extends AuthApiCall<AuthResult, zza> {

    public ProviderUnlinkOperation() {
        super(2);
    }

    @Override
    public final void execute() {
        zzn user = zzas.a(app, accountInfo);
        resultCallback.zza(tokenResponse, user);
        setResult(new zzh(user));
    }

    @Override
    public final String zza() {
        return "unlinkProvider";
    }

    @Override
    public final TaskApiCall<zzdv, AuthResult> zzb() {
        // The feature list is dropped when either useLegacyCalls or skipFeatures is set; otherwise
        // zze.zza is required, and missing features are not resolved automatically.
        return TaskApiCall.<zzdv, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures((useLegacyCalls || skipFeatures) ? null : new Feature[]{zze.zza})
                .run(new TokenRequestCall(this))
                .build();
    }
}
