/*
 * Adapts a zzff reply to a zzds callback. An error message becomes a Status through zzy.zza, and a
 * zzfl result has its zzb() value passed to zzds.zzb.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzfl;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class StatusResultCallback implements zzff {
  public final zzds callback;

  public StatusResultCallback(zzds callback) {
    this.callback = callback;
  }

  @Override
  public final void zza(@Nullable String message) {
    Status status = zzy.zza(message);
    this.callback.zza(status);
  }

  @Override
  public final void zza(Object result) {
    // Any result other than a zzfl throws ClassCastException at this cast.
    zzfl response = (zzfl) result;
    this.callback.zzb(response.zzb());
  }
}
