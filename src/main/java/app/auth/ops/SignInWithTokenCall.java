package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdg;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

/**
 * API call for signInWithCustomToken
 */
@VisibleForTesting
public final class SignInWithTokenCall
    extends AuthApiCall<AuthResult, zza> {
  public final zzdg tokenRequest;

  public SignInWithTokenCall(String customToken, @Nullable String tenantId) {
    super(2);
    // A null or empty custom token fails here, before the request is built.
    Preconditions.checkNotEmpty(customToken, "token cannot be null or empty");
    this.tokenRequest = new zzdg(customToken, tenantId);
  }

  @Override
  public final void execute() {
    zzn user = zzas.a(app, accountInfo);

    // The user is stored before completion. Unlike reauthentication, no uid comparison is made.
    this.resultCallback.zza(this.tokenResponse, user);

    zzh result = new zzh(user);
    // hasResult is set first. The callback then receives the result and a null error.
    this.hasResult = true;
    this.completionCallback.zza(result, null);
  }

  @Override
  public final TaskApiCall<zzdv, AuthResult> zzb() {
    TaskApiCall.Builder<zzdv, AuthResult> builder =
        TaskApiCall.<zzdv, AuthResult>builder().setAutoResolveMissingFeatures(false);
    // zze.zza is required only when neither useLegacyCalls nor skipFeatures is set.
    boolean omitFeature = useLegacyCalls || skipFeatures;
    Feature[] features = (omitFeature)
        ? null : new Feature[] { zze.zza };
    return builder.setFeatures(features).run((client, source) -> {
      this.completionCallback = new zzfa<>(this, source);
      if (useLegacyCalls) {
        // The legacy path calls zzb with only tokenRequest.zza(). The other path calls zza with
        // the whole request.
        client.zza().zzb(this.tokenRequest.zza(), this.serviceCallback);
      } else {
        client.zza().zza(this.tokenRequest, this.serviceCallback);
      }
    }).build();
  }

  @Override
  public final String zza() {
    return "signInWithCustomToken";
  }
}
