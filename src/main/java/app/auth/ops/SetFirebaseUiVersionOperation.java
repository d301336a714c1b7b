/*
 * Builds the remote call that records a FirebaseUI version with the auth service. The constructor
 * wraps the version string in a zzda request without checking it. zzb() builds a TaskApiCall whose
 * run step installs a zzfa completion callback and sends the request through zzk on the legacy
 * path, or whole otherwise. execute() completes with a null Void result.
 */
package app.auth.ops;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzda;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;

@VisibleForTesting
public final class SetFirebaseUiVersionOperation extends AuthApiCall<Void, zza> {
    public final zzda request;

    public SetFirebaseUiVersionOperation(String version) {
        super(9);
        // The version is not checked, so a null or empty string is passed straight into the
        // request.
        this.request = new zzda(version);
    }

    @Override
    public final void execute() {
        setResult(null);
    }

    @Override
    public final String zza() {
        return "setFirebaseUIVersion";
    }

    @Override
    public final TaskApiCall<zzdv, Void> zzb() {
        return TaskApiCall.<zzdv, Void>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures((useLegacyCalls || skipFeatures) ? null : new Feature[]{zze.zza})
                .run((service, source) -> {
                    completionCallback = new zzfa<>(this, source);
                    if (useLegacyCalls) {
                        // The legacy call takes only the unwrapped zza() value of the request.
                        service.zza().zzk(request.zza(), serviceCallback);
                    } else {
                        service.zza().zza(request, serviceCallback);
                    }
                })
                .build();
    }
}
