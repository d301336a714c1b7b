/*
 * Links an email credential to the signed-in user through the auth service and completes with an
 * AuthResult. zzb() builds a TaskApiCall whose run step installs a zzfa completion callback, turns
 * the credential into a zzdk request for currentUser, and sends it through the legacy or the
 * current service method. execute() builds a zzn user from app and accountInfo and reports it with
 * tokenResponse to resultCallback. It then finishes by handing a zzh that wraps the user to the
 * completion callback.
 */
package app.auth.ops;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdk;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class LinkEmailAuthCredentialOperation extends AuthApiCall<AuthResult, zza> {
    public final EmailAuthCredential request;

    public LinkEmailAuthCredentialOperation(EmailAuthCredential credential) {
        super(2);
        // checkNotNull returns its argument, so the check and the assignment happen together; a
        // null credential throws with this message.
        this.request = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final void execute() {
        zzn user = zzas.a(app, accountInfo);
        resultCallback.zza(tokenResponse, user);
        zzh result = new zzh(user);
        // The flag is set before the completion callback runs, so it already reads true while the
        // result is being delivered.
        hasResult = true;
        completionCallback.zza(result, null);
    }

    @Override
    public final String zza() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final TaskApiCall<zzdv, AuthResult> zzb() {
        return TaskApiCall.<zzdv, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures((useLegacyCalls || skipFeatures) ? null : new Feature[]{zze.zza})
                .run((service, source) -> {
                    completionCallback = new zzfa<>(this, source);
                    // Built inside the run step because it uses currentUser as it stands when the
                    // call runs.
                    zzdk apiRequest = new zzdk(request.zza(currentUser));
                    if (useLegacyCalls) {
                        service.zza().zza(apiRequest.zza(), serviceCallback);
                    } else {
                        service.zza().zza(apiRequest, serviceCallback);
                    }
                })
                .build();

    }
}
