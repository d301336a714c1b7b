/*
 * Starts phone number verification and completes with no value; the callback type is
 * PhoneAuthProvider.OnVerificationStateChangedCallbacks. The constructor wraps a non-null zzfj in
 * a zzcy. zzb sends either that zzcy or its zza() part, depending on useLegacyCalls, with
 * serviceCallback, and assigns completionCallback for each run.
 */
package app.auth.ops;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcy;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzfj;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;

@VisibleForTesting
public final class VerifyPhoneNumberCall extends AuthApiCall<Void, PhoneAuthProvider.OnVerificationStateChangedCallbacks> {
  /**
   * Built once in the constructor and reused on every run.
   */
  public final zzcy phoneRequest;

  public VerifyPhoneNumberCall(zzfj phoneRequest) {
    // Passes 8 to AuthApiCall, a value no other call in this package uses.
    super(8);
    // A null zzfj throws here, before it is wrapped in zzcy.
    Preconditions.checkNotNull(phoneRequest);
    this.phoneRequest = new zzcy(phoneRequest);
  }

  /**
   * execute does nothing here; nothing in it sets hasResult or calls completionCallback.
   */
  @Override
  public final void execute() {
  }

  @Override
  public final TaskApiCall<zzdv, Void> zzb() {
    TaskApiCall.Builder<zzdv, Void> builder =
        TaskApiCall.<zzdv, Void>builder().setAutoResolveMissingFeatures(false);
    boolean omitFeature = useLegacyCalls || skipFeatures;
    Feature[] features = (omitFeature)
        ? null : new Feature[] { zze.zza };
    return builder.setFeatures(features).run((client, source) -> {
      // A fresh zzfa is bound to this run's task source each time the lambda runs.
      this.completionCallback = new zzfa<>(this, source);
      // The legacy path sends phoneRequest.zza(). zze.zza is required only when both flags are
      // false.
      if (useLegacyCalls) {
        client.zza().zza(this.phoneRequest.zza(), this.serviceCallback);
      } else {
        client.zza().zza(this.phoneRequest, this.serviceCallback);
      }
    }).build();
  }

  @Override
  public final String zza() {
    // Operation name returned by zza for this call.
    return "verifyPhoneNumber";
  }
}
