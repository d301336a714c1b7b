/*
 * Checks a password reset code and completes with a String. The constructor wraps the non-empty
 * code and the tenant id in a zzbw. zzb sends it, or its zza() part through zzi on the legacy
 * path. execute reads the operation from a zzg built over user. Operation 0 succeeds with
 * user.zzb(); any other value fails with ERROR_INTERNAL_ERROR.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzbw;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzg;

@VisibleForTesting
public final class VerifyPasswordResetCodeCall
    extends AuthApiCall<String, zza> {
  /**
   * Built once in the constructor from the code and the tenant id, which may be null.
   */
  public final zzbw resetRequest;

  public VerifyPasswordResetCodeCall(
      String resetCode, @Nullable String tenantId) {
    // Passes 4 to AuthApiCall, unlike the value 2 used by the sign-in calls here.
    super(4);
    // Rejects both null and "" with the given message before the request is built.
    Preconditions.checkNotEmpty(resetCode, "code cannot be null or empty");
    resetRequest = new zzbw(resetCode, tenantId);
  }

  @Override
  public final void execute() {
    // Only an operation value of exactly 0 takes the success branch.
    boolean isPasswordReset = new zzg(user).getOperation() == 0;
    if (isPasswordReset) {
      // Success reports user.zzb() through setResult rather than calling completionCallback
      // directly.
      setResult(user.zzb());
    } else {
      // Any other operation value ends here; the result argument is null.
      Status status = new Status(FirebaseError.ERROR_INTERNAL_ERROR);
      this.hasResult = true;
      this.completionCallback.zza(null, status);
    }
  }

  @Override
  public final TaskApiCall<zzdv, String> zzb() {
    TaskApiCall.Builder<zzdv, String> builder =
        TaskApiCall.<zzdv, String>builder().setAutoResolveMissingFeatures(false);
    // Features are omitted when either useLegacyCalls or skipFeatures is set. Missing features are
    // never auto-resolved.
    boolean omitFeature = useLegacyCalls || skipFeatures;
    Feature[] features = (omitFeature)
        ? null : new Feature[] { zze.zza };
    return builder.setFeatures(features).run((client, source) -> {
      // execute reads completionCallback, which is assigned here for each run.
      this.completionCallback = new zzfa<>(this, source);
      // The legacy path goes through zzi and sends only resetRequest.zza(), not the whole
      // request.
      if (useLegacyCalls) {
        // Unlike the other calls here, this legacy path uses zzi rather than zza.
        client.zza().zzi(this.resetRequest.zza(), this.serviceCallback);
      } else {
        client.zza().zza(this.resetRequest, this.serviceCallback);
      }
    }).build();
  }

  @Override
  public final String zza() {
    return "verifyPasswordResetCode";
  }
}
