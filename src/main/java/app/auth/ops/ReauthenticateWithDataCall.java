/*
 * Reauthenticates the current user with an AuthCredential, as ReauthenticateCall does, but
 * completes with an AuthResult. The constructor turns the credential and tenant id into a zzfq
 * through zzc.zza, applies zza(false), and wraps it in a zzde. zzb sends that request, or its
 * zza() part on the legacy path, and assigns completionCallback. execute checks the uid of
 * zzas.a's result against currentUser and then either reports a zzh result or fails with
 * ERROR_USER_MISMATCH.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzde;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzfq;
import com.google.firebase.FirebaseError;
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
public final class ReauthenticateWithDataCall
    extends AuthApiCall<AuthResult, zza> {
  public final zzde reauthRequest;

  public ReauthenticateWithDataCall(AuthCredential credential,
      @Nullable String tenantId) {
    super(2);
    // A null credential throws here with the given message, before any request is built.
    Preconditions.checkNotNull(credential, "credential cannot be null");
    // zza(false) is applied here and in ReauthenticateCall, but not in SignInWithCredentialCall.
    zzfq builder =
        zzc.zza(credential, tenantId)
            .zza(false);
    this.reauthRequest = new zzde(builder);
  }

  @Override
  public final void execute() {
    zzn user = zzas.a(app, accountInfo);

    // Case is ignored, so "AbC" and "abc" match. currentUser must be non-null by the time execute
    // runs.
    boolean isSameUser = this.currentUser.getUid().equalsIgnoreCase(user.getUid());
    if (isSameUser) {
      // resultCallback is called only when the uids match, and before the result is delivered.
      this.resultCallback.zza(this.tokenResponse, user);
      // Unlike ReauthenticateCall, which completes with null, success here wraps the user in a zzh
      // and passes it as the AuthResult.
      zzh result = new zzh(user);
      // On both paths, hasResult is set before the callback is invoked.
      this.hasResult = true;
      this.completionCallback.zza(result, null);
    } else {
      Status status = new Status(FirebaseError.ERROR_USER_MISMATCH);
      // On a mismatch the result argument is null and the status carries ERROR_USER_MISMATCH.
      this.hasResult = true;
      this.completionCallback.zza(null, status);
    }
  }

  @Override
  public final TaskApiCall<zzdv, AuthResult> zzb() {
    TaskApiCall.Builder<zzdv, AuthResult> builder =
        TaskApiCall.<zzdv, AuthResult>builder().setAutoResolveMissingFeatures(false);
    // Example: both flags false give omitFeature=false, so zze.zza becomes the single required
    // feature.
    boolean omitFeature = useLegacyCalls || skipFeatures;
    Feature[] features = (omitFeature)
        ? null : new Feature[] { zze.zza };
    return builder.setFeatures(features).run((client, source) -> {
      // Assigned on each run so that execute reports to this run's task source.
      this.completionCallback = new zzfa<>(this, source);
      // The legacy path sends reauthRequest.zza() rather than the whole request.
      if (useLegacyCalls) {
        client.zza().zza(this.reauthRequest.zza(), this.serviceCallback);
      } else {
        client.zza().zza(this.reauthRequest, this.serviceCallback);
      }
    }).build();
  }

  @Override
  public final String zza() {
    // Operation name returned by zza; it differs from ReauthenticateCall's name.
    return "reauthenticateWithCredentialWithData";
  }
}
