/*
 * Builds the remote call that asks the auth service to send a verification email. The constructor
 * requires a non-empty token and packs it with optional action-code settings into a zzcu request.
 * zzb() builds a TaskApiCall whose run step installs a zzfa completion callback for the task
 * source and then sends the request. execute() completes with a null Void result, and zza() names
 * the operation "sendEmailVerification".
 */
package app.auth.ops;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcu;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;

@VisibleForTesting
public final class SendEmailVerificationOperation extends AuthApiCall<Void, zza> {
    @NonNull
    public final zzcu request;

    public SendEmailVerificationOperation(String token, @Nullable ActionCodeSettings settings) {
        super(6);
        // A null or empty token throws here, so a zzcu is only ever built with a non-empty token;
        // the settings may still be null.
        Preconditions.checkNotEmpty(token, "token cannot be null or empty");
        request = new zzcu(token, settings);
    }

    @Override
    public final void execute() {
        setResult(null);
    }

    @Override
    public final String zza() {
        return "sendEmailVerification";
    }

    @Override
    public final TaskApiCall<zzdv, Void> zzb() {
        return TaskApiCall.<zzdv, Void>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures((useLegacyCalls || skipFeatures) ? null : new Feature[]{zze.zza})
                .run((service, source) -> {
                    // A new completion callback per run binds completion to the current
                    // TaskCompletionSource.
                    completionCallback = new zzfa<>(this, source);
                    if (useLegacyCalls) {
                        // The legacy call sends the request's two parts through zzb; the other
                        // path sends the zzcu object whole.
                        service.zza().zzb(request.zza(), request.zzb(), serviceCallback);
                    } else {
                        service.zza().zza(request, serviceCallback);
                    }
                })
                .build();
    }

}
