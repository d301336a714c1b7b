/*
 * Adapts a zzff reply to a zzds callback. An error message becomes a Status through zzy.zza, and a
 * zzfn result has its zze() value passed to zzds.zza.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzfn;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class TokenCallback implements zzff {
  public final zzds callback;

  public TokenCallback(zzds callback) {
    this.callback = callback;
  }

  @Override
  public final void zza(@Nullable String message) {
    Status status = zzy.zza(message);
    this.callback.zza(status);
  }

  @Override
  public final void zza(Object result) {
    // Any result other than a zzfn throws ClassCastException at this cast.
    zzfn response = (zzfn) result;
    this.callback.zza(response.zze());
  }
}
