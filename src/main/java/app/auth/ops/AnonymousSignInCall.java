/*
 * Signs a user in anonymously, with an optional tenant id. The constructor wraps the tenant id in
 * a zzdc request. zzb builds a TaskApiCall that sends either that request or a request-free legacy
 * call, along with serviceCallback. The TaskApiCall's run lambda also assigns completionCallback,
 * which execute later uses to deliver an AuthResult built from the zzas.a result.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdc;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class AnonymousSignInCall
    extends AuthApiCall<AuthResult, zza> {
  /**
   * Marked nullable, but the constructor always assigns a new zzdc, even when tenantId is null.
   */
  @Nullable
  public final zzdc anonymousRequest;

  public AnonymousSignInCall(@Nullable String tenantId) {
    // Passes 2 to AuthApiCall. The sign-in and reauthentication calls in this package pass the
    // same value; the reset-code call passes 4 and the phone call passes 8.
    super(2);
    this.anonymousRequest = new zzdc(tenantId);
  }

  @Override
  public final void execute() {
    // The returned user is handed to resultCallback with tokenResponse before the result is
    // delivered.
    zzn user = zzas.a(app, accountInfo);
    resultCallback.zza(tokenResponse, user);

    zzh result = new zzh(user);
    // hasResult is set before completionCallback is called, the same order the other AuthResult
    // calls here use.
    this.hasResult = true;
    this.completionCallback.zza(result, null);
  }

  @Override
  public final TaskApiCall<zzdv, AuthResult> zzb() {
    TaskApiCall.Builder<zzdv, AuthResult> builder =
        TaskApiCall.<zzdv, AuthResult>builder().setAutoResolveMissingFeatures(false);
    // zze.zza is required only when both useLegacyCalls and skipFeatures are false.
    boolean omitFeature = useLegacyCalls || skipFeatures;
    // Example: useLegacyCalls=false and skipFeatures=true give omitFeature=true, so features is
    // null and no feature is required.
    Feature[] features = (omitFeature)
        ? null : new Feature[] { zze.zza };
    return builder.setFeatures(features).run((client, source) -> {
      // A fresh zzfa is made on each run, so completion reaches that run's task source and not an
      // earlier one.
      this.completionCallback = new zzfa<>(this, source);
      if (useLegacyCalls) {
        // The legacy path sends no request object, so tenantId is not passed there.
        client.zza().zza(serviceCallback);
      } else {
        client.zza().zza(anonymousRequest, serviceCallback);
      }
    }).build();
  }

  @Override
  public final String zza() {
    // Operation name returned by zza for this call.
    return "signInAnonymously";
  }
}
