/*
 * Reauthenticates the current user with an AuthCredential and completes with no value. The
 * constructor turns the credential and tenant id into a zzfq through zzc.zza, applies zza(false),
 * and wraps the result in a zzde. zzb sends either that request or its zza() part, depending on
 * useLegacyCalls, and assigns completionCallback for the run. execute compares the uid of zzas.a's
 * result with currentUser's uid and fails with ERROR_USER_MISMATCH when they differ.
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
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzc;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class ReauthenticateCall
    extends AuthApiCall<Void, zza> {
  public final zzde reauthRequest;

  public ReauthenticateCall(AuthCredential credential,
      @Nullable String tenantId) {
    super(2);
    // A null credential fails here with the given message, before zzc.zza sees it.
    Preconditions.checkNotNull(credential, "credential cannot be null");
    // The zza(false) step is what sets this request apart from SignInWithCredentialCall, which
    // wraps the zzc.zza result unchanged.
    zzfq builder =
        zzc.zza(credential, tenantId)
            .zza(false);
    this.reauthRequest = new zzde(builder);
  }

  @Override
  public final void execute() {
    zzn user = zzas.a(app, accountInfo);

    // The comparison ignores case, so uids "AbC" and "abc" count as the same user. currentUser
    // must be non-null by the time execute runs.
    boolean isSameUser = this.currentUser.getUid().equalsIgnoreCase(user.getUid());
    if (isSameUser) {
      this.resultCallback.zza(this.tokenResponse, user);
      // Success goes through setResult with null, the only Void value, rather than calling
      // completionCallback directly.
      setResult(null);
    } else {
      Status status = new Status(FirebaseError.ERROR_USER_MISMATCH);
      // On a mismatch resultCallback is skipped, so tokenResponse and the new user are not handed
      // on.
      this.hasResult = true;
      this.completionCallback.zza(null, status);
    }
  }

  @Override
  public final TaskApiCall<zzdv, Void> zzb() {
    TaskApiCall.Builder<zzdv, Void> builder =
        TaskApiCall.<zzdv, Void>builder().setAutoResolveMissingFeatures(false);
    // Example: useLegacyCalls=true and skipFeatures=false give omitFeature=true, so no feature is
    // required.
    boolean omitFeature = useLegacyCalls || skipFeatures;
    Feature[] features = (omitFeature)
        ? null : new Feature[] { zze.zza };
    return builder.setFeatures(features).run((client, source) -> {
      this.completionCallback = new zzfa<>(this, source);
      // The legacy path sends reauthRequest.zza() instead of the whole request.
      if (useLegacyCalls) {
        client.zza().zza(this.reauthRequest.zza(), this.serviceCallback);
      } else {
        client.zza().zza(this.reauthRequest, this.serviceCallback);
      }
    }).build();
  }

  @Override
  public final String zza() {
    // Operation name returned by zza for this call.
    return "reauthenticateWithCredential";
  }
}
