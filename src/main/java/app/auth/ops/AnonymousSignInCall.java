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

/**
 * Anonymous sign-in. tenantId may be null and goes into the request as given.
 */
@VisibleForTesting
public final class AnonymousSignInCall
    extends AuthApiCall<AuthResult, zza> {
  @Nullable
  public final zzdc anonymousRequest;

  public AnonymousSignInCall(@Nullable String tenantId) {
    super(2);
    this.anonymousRequest = new zzdc(tenantId);
  }

  @Override
  public final void execute() {
    // The returned user is stored under userKey before the result is delivered.
    zzn user = zzas.a(firebaseApp, apiKey);
    userStore.zza(userKey, user);

    zzh result = new zzh(user);
    // Completion is marked, then the callback runs with the result and a null error.
    this.completed = true;
    this.resultCallback.zza(result, null);
  }

  @Override
  public final TaskApiCall<zzdv, AuthResult> zzb() {
    TaskApiCall.Builder<zzdv, AuthResult> builder =
        TaskApiCall.<zzdv, AuthResult>builder().setAutoResolveMissingFeatures(false);
    // zze.zza is required only when both useAlternate and skipFeatures are false.
    boolean omitFeature = useAlternate || skipFeatures;
    Feature[] features = (omitFeature)
        ? null : new Feature[] { zze.zza };
    return builder.setFeatures(features).run((client, source) -> {
      this.resultCallback = new zzfa<>(this, source);
      if (useAlternate) {
        // The alternate path sends no request object, so tenantId is not passed there.
        client.zza().zza(listener);
      } else {
        client.zza().zza(anonymousRequest, listener);
      }
    }).build();
  }

  @Override
  public final String zza() {
    return "signInAnonymously";
  }
}
