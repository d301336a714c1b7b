/*
 * Builds the remote call that asks the auth service to change an account's email address. The
 * constructor checks the new address, packs it with the action-code settings and the optional
 * FirebaseUI version into a zzcw request, and keeps the operation name that zza() reports. zzb()
 * builds a TaskApiCall whose run step installs a completion callback and then sends the request.
 * execute() completes the call with a null Void result.
 */
package app.auth.ops;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcw;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;

@VisibleForTesting
public final class ChangeEmailOperation extends AuthApiCall<Void, zza> {
    @NonNull
    public final zzcw request;
    public final String operationName;

    public ChangeEmailOperation(String newEmail, ActionCodeSettings settings, @Nullable String firebaseUiVersion, String operationName) {
        super(4);
        // A null or empty address throws with this message before any request is built.
        Preconditions.checkNotEmpty(newEmail, "email cannot be null or empty");
        request = new zzcw(newEmail, settings, firebaseUiVersion);
        this.operationName = operationName;
    }

    @Override
    public final void execute() {
        setResult(null);
    }

    @Override
    public final String zza() {
        return operationName;
    }

    @Override
    public final TaskApiCall<zzdv, Void> zzb() {
        // The feature list stays null on the legacy path or when features are skipped, so zze.zza
        // is required only otherwise; auto-resolution of missing features is off in both cases.
        return TaskApiCall.<zzdv, Void>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures((useLegacyCalls || skipFeatures) ? null : new Feature[]{zze.zza})
                .run((service, source) -> {
                    // A new zzfa is made on each run so that completion goes to this attempt's
                    // TaskCompletionSource.
                    completionCallback = new zzfa<>(this, source);
                    if (useLegacyCalls) {
                        // The legacy call takes the request's two parts through zzc; the other
                        // path sends the zzcw object whole.
                        service.zza().zzc(request.zza(), request.zzb(), serviceCallback);
                    } else {
                        service.zza().zza(request, serviceCallback);
                    }
                })
                .build();
    }
}
