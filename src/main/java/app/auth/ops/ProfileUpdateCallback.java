/*
 * Turns a zzex reply into a zzfk request that carries the reply's zzd value, the email and the
 * password, then hands it to zzb.a with this callback. Failure messages become a Status for the
 * zzds callback.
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

public final class ProfileUpdateCallback implements zzff {
  public final zzb auth;
  public final String email;
  public final String password;
  public final zzds callback;

  public ProfileUpdateCallback(zzb auth, String email,
      String password, zzds callback) {
    this.auth = auth;
    this.email = email;
    this.password = password;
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
    zzfk request = new zzfk();
    // Here zzc takes the email and zzd the password, whereas EmailUpdateCallback puts the email in
    // zzd. Check which setter carries which value before editing either class.
    request.zzb(response.zzd())
           .zzc(email)
           .zzd(password);
    zzb.a(auth, callback, response, request, this);
  }
}
