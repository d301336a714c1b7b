/*
 * Signs in with an AuthCredential and an optional tenant id, and completes with an AuthResult. The
 * constructor wraps the zzc.zza result in a zzde. zzb builds a TaskApiCall that sends either that
 * request or its zza() part, and assigns completionCallback for each run. execute hands the zzas.a
 * result on to resultCallback and then completes with a zzh that wraps it.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzde;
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
public final class SignInWithCredentialCall
    extends AuthApiCall<AuthResult, zza> {

  /**
   * Built once in the constructor and reused on every run of the TaskApiCall.
   */
  public final zzde credentialRequest;

  public SignInWithCredentialCall(AuthCredential credential,
      @Nullable String tenantId) {
    // Passes 2 to AuthApiCall, the same value as the anonymous and reauthentication calls.
    super(2);
    // A null credential fails here with the given message.
    Preconditions.checkNotNull(credential, "credential cannot be null");
    // Unlike the reauthentication calls, zza(false) is not applied to this zzfq.
    zzfq info = zzc.zza(credential, tenantId);
    this.credentialRequest = new zzde(info);
  }

  @Override
  public final void execute() {
    zzn user = zzas.a(app, accountInfo);
    // The user is handed to resultCallback with tokenResponse before completion. Unlike
    // reauthentication, no uid check is made.
    resultCallback.zza(tokenResponse, user);

    zzh result = new zzh(user);
    // hasResult is set before the callback runs, and the error argument is null.
    this.hasResult = true;
    this.completionCallback.zza(result, null);
  }

  @Override
  public final TaskApiCall<zzdv, AuthResult> zzb() {
    TaskApiCall.Builder<zzdv, AuthResult> builder =
        TaskApiCall.<zzdv, AuthResult>builder().setAutoResolveMissingFeatures(false);
    // Example: skipFeatures=true gives omitFeature=true, so no feature is required whatever
    // useLegacyCalls is.
    boolean omitFeature = useLegacyCalls || skipFeatures;
    Feature[] features = (omitFeature)
        ? null : new Feature[] { zze.zza };
    return builder.setFeatures(features).run((client, source) -> {
      // execute reads this field, so it is set on each run before the request is sent.
      this.completionCallback = new zzfa<>(this, source);
      // The legacy path sends only credentialRequest.zza(). Missing features are never
      // auto-resolved on either path.
      if (useLegacyCalls) {
        client.zza().zza(this.credentialRequest.zza(), this.serviceCallback);
      } else {
        client.zza().zza(this.credentialRequest, this.serviceCallback);
      }
    }).build();
  }

  @Override
  public final String zza() {
    // Operation name returned by zza for this call.
    return "signInWithCredential";
  }
}
