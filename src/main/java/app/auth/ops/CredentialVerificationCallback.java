package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.internal.firebase_auth.zzga;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzff;

/**
 * Handles the credential step response for LinkCredentialCallback. Errors go to callback unchanged.
 */
public final class CredentialVerificationCallback implements zzff {
  public final zzff callback;
  public final LinkCredentialCallback parent;

  public CredentialVerificationCallback(LinkCredentialCallback parent, zzff callback) {
    this.parent = parent;
    this.callback = callback;
  }

  @Override
  public final void zza(@Nullable String error) {
    this.callback.zza(error);
  }

  @Override
  public final void zza(Object result) {
    zzga response = (zzga) result;
    // Rebuilt as a "Bearer" zzex and finished with the credential's provider.
    zzex tokenResponse = new zzex(response.zzc(), response.zzb(), response.zzd(), "Bearer");
    zzb.a(
            parent.auth,
            tokenResponse,
            parent.credentialRequest.provider,
            response.zze(),
            parent.callback,
            this.callback);
  }
}
