/*
 * Updates the signed-in user's profile through the auth service and completes with no value. The
 * constructor rejects a null UserProfileChangeRequest. zzb() builds a TaskApiCall whose run step
 * installs a zzfa completion callback and sends the user's zzf() value with the request, either as
 * two arguments on the legacy path or wrapped in a zzdy. execute() reports tokenResponse and a
 * user built from app and accountInfo to resultCallback before setting a null result.
 */
package app.auth.ops;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdy;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;

@VisibleForTesting
public final class UpdateProfileOperation extends AuthApiCall<Void, zza> {
    public final UserProfileChangeRequest request;

    public UpdateProfileOperation(UserProfileChangeRequest request) {
        super(2);
        this.request = Preconditions.checkNotNull(request, "request cannot be null");
    }

    @Override
    public final void execute() {
        // Reported before setResult, so the updated user has been passed on before the task
        // completes.
        resultCallback.zza(tokenResponse, zzas.a(app, accountInfo));
        setResult(null);
    }

    @Override
    public final String zza() {
        return "updateProfile";
    }

    @Override
    public final TaskApiCall<zzdv, Void> zzb() {
        return TaskApiCall.<zzdv, Void>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures((useLegacyCalls || skipFeatures) ? null : new Feature[]{zze.zza})
                .run((service, source) -> {
                    completionCallback = new zzfa<>(this, source);
                    if (useLegacyCalls) {
                        service.zza().zza(currentUser.zzf(), request, serviceCallback);
                    } else {
                        // zzdy takes the change request first and the user's zzf() value second,
                        // the reverse of the legacy call's argument order.
                        service.zza().zza(new zzdy(request, currentUser.zzf()), serviceCallback);
                    }
                })
                .build();
    }
}
