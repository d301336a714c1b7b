/*
 * Links a phone credential to the signed-in user and completes with an AuthResult. The constructor
 * requires a non-null PhoneAuthCredential and keeps it as the request. zzb() builds a TaskApiCall
 * whose run step installs a zzfa completion callback and sends the current user's zzf() value with
 * the credential, either directly on the legacy path or wrapped in a zzcq. execute() builds a zzn
 * user from app and accountInfo, reports it with tokenResponse to resultCallback, and completes
 * with a zzh that wraps that user.
 */
package app.auth.ops;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcq;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class LinkPhoneAuthCredentialOperation extends AuthApiCall<AuthResult, zza> {

    public final PhoneAuthCredential request;

    public LinkPhoneAuthCredentialOperation(PhoneAuthCredential credential) {
        super(2);
        // A null credential throws with this message; otherwise checkNotNull returns it for
        // assignment.
        request = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final void execute() {
        zzn user = zzas.a(app, accountInfo);
        resultCallback.zza(tokenResponse, user);
        zzh result = new zzh(user);
        // Set before the completion callback is called, so the result is already marked when it is
        // handed on.
        hasResult = true;
        completionCallback.zza(result, null);
    }


    @Override
    public final String zza() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final TaskApiCall<zzdv, AuthResult> zzb() {
        return TaskApiCall.<zzdv, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures((useLegacyCalls || skipFeatures) ? null : new Feature[]{zze.zza})
                .run((service, source) -> {
                    completionCallback = new zzfa<>(this, source);
                    if (useLegacyCalls) {
                        // On the legacy path the user's zzf() value and the credential are passed
                        // separately; otherwise they travel together in a zzcq.
                        service.zza().zza(currentUser.zzf(), request, serviceCallback);
                    } else {
                        service.zza().zza(new zzcq(currentUser.zzf(), request), serviceCallback);
                    }
                })
                .build();
    }
}
