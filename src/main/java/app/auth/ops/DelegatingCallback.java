/*
 * Forwards both zzff callbacks to a wrapped zzff. An error message passes through unchanged, and a
 * success result is cast to zzex first.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.firebase.auth.api.internal.zzff;

public final class DelegatingCallback implements zzff {
  public final zzff callback;

  public DelegatingCallback(zzff callback) {
    this.callback = callback;
  }

  @Override
  public final void zza(@Nullable String message) {
    this.callback.zza(message);
  }

  @Override
  public final void zza(Object result) {
    // A result of any other type throws ClassCastException here, before the wrapped callback is
    // reached.
    zzex response = (zzex) result;
    this.callback.zza(response);
  }
}
