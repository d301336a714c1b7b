/*
 * Continues linking a credential after a zzex reply. It may flag the zzfq request, writes the
 * reply's zzd value into it, and sends it through auth.a with a CredentialVerificationCallback
 * built from this object. Error messages go straight to the zzds callback as a Status.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.internal.firebase_auth.zzfq;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class LinkCredentialCallback implements zzff {
  public final zzb auth;
  public final zzfq credentialRequest;
  public final zzds callback;

  public LinkCredentialCallback(zzb auth,
      zzfq credentialRequest, zzds callback) {
    this.auth = auth;
    this.credentialRequest = credentialRequest;
    this.callback = callback;
  }

  @Override
  public final void zza(@Nullable String message) {
    Status status = zzy.zza(message);
    this.callback.zza(status);
  }

  @Override
  public final void zza(Object result) {
    zzex response = (zzex) result;

    // zzc(true) is applied only when auth.b.zza() holds; otherwise the request keeps the flag it
    // already had.
    if (auth.b.zza()) {
      credentialRequest.zzc(true);
    }

    credentialRequest.zza(response.zzd());
    // The first argument is null, and this object is passed as both constructor arguments of the
    // new callback.
    auth.a.zza(null,
        credentialRequest, new CredentialVerificationCallback(this, this));
  }
}
