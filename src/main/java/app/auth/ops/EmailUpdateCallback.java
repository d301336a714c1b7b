/*
 * Moves an email change forward from a service reply. An error message becomes a Status for the
 * zzds callback. A zzex reply has its zzd value and the new email put into a fresh zzfk, which
 * zzb.a receives together with this callback.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.internal.firebase_auth.zzfk;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class EmailUpdateCallback implements zzff {
  public final zzb auth;
  public final String email;
  public final zzds callback;

  public EmailUpdateCallback(zzb auth,
      String email, zzds callback) {
    this.auth = auth;
    this.email = email;
    this.callback = callback;
  }

  @Override
  public final void zza(@Nullable String message) {
    // The message may be null; zzy.zza turns it into the Status that is passed on.
    Status status = zzy.zza(message);
    this.callback.zza(status);
  }

  @Override
  public final void zza(Object result) {
    zzex response = (zzex) result;
    String token = response.zzd();
    zzfk request = new zzfk();
    // Both chained setters fill the same zzfk instance; the email is stored unchecked.
    request.zzb(token)
           .zzd(email);
    zzb.a(auth, callback, response, request, this);
  }
}
