/*
 * Links a federated credential to the signed-in user and completes with an AuthResult. The
 * constructor rejects a null credential and converts it once through zzc.zza into a zzfq request.
 * zzb() builds a TaskApiCall whose run step installs a zzfa completion callback and sends the
 * current user's zzf() value with that request, either as separate arguments on the legacy path or
 * wrapped in a zzco. execute() builds a zzn user from app and accountInfo, passes it with
 * tokenResponse to resultCallback, and completes with a zzh that wraps the user.
 */
package app.auth.ops;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzco;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzfq;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzc;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class LinkFederatedCredentialOperation extends AuthApiCall<AuthResult, zza> {
    public final zzfq request;

    public LinkFederatedCredentialOperation(AuthCredential credential) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        // The null check runs first, so zzc.zza never receives a null credential.
        this.request = zzc.zza(credential, null);
    }

    @Override
    public final void execute() {
        zzn user = zzas.a(app, accountInfo);
        resultCallback.zza(tokenResponse, user);
        zzh result = new zzh(user);
        // Marked before completion, so the flag is true by the time the zzh result is delivered.
        hasResult = true;
        completionCallback.zza(result, null);
    }

    @Override
    public final String zza() {
        return "linkFederatedCredential";
    }

    @Override
    public final TaskApiCall<zzdv, AuthResult> zzb() {
        return TaskApiCall.<zzdv, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures((useLegacyCalls || skipFeatures) ? null : new Feature[]{zze.zza})
                .run((service, source) -> {
                    completionCallback = new zzfa<>(this, source);
                    if (useLegacyCalls) {
                        // The legacy call takes the user's zzf() value and the request as separate
                        // arguments; the other path wraps both in one zzco.
                        service.zza().zza(currentUser.zzf(), request, serviceCallback);
                    } else {
                        service.zza().zza(new zzco(currentUser.zzf(), request), serviceCallback);
                    }
                })
                .build();
    }
}
