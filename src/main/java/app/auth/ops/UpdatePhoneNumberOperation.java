/*
 * Updates the signed-in user's phone number through the auth service and completes with no value.
 * The constructor requires a non-null PhoneAuthCredential. zzb() builds a TaskApiCall whose run
 * step installs a zzfa completion callback and sends the user's zzf() value with the credential,
 * either directly on the legacy path or wrapped in a zzcq. execute() reports tokenResponse and a
 * user built from app and accountInfo to resultCallback, then sets a null result.
 */
package app.auth.ops;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcq;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;

@VisibleForTesting
public final class UpdatePhoneNumberOperation extends AuthApiCall<Void, zza> {
    public final PhoneAuthCredential request;

    public UpdatePhoneNumberOperation(PhoneAuthCredential credential) {
        super(2);
        // With no message given, a null credential throws NullPointerException without a custom
        // text.
        this.request = Preconditions.checkNotNull(credential);
    }

    @Override
    public final void execute() {
        // The user update goes to resultCallback before setResult, so it has been reported by the
        // time the call completes.
        resultCallback.zza(tokenResponse, zzas.a(app, accountInfo));
        setResult(null);
    }

    @Override
    public final String zza() {
        return "updatePhoneNumber";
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
                        service.zza().zza(new zzcq(currentUser.zzf(), request), serviceCallback);
                    }
                })
                .build();
    }
}
