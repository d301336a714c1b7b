/*
 * Continues linking a phone credential after a zzex reply. The reply's zzd value is written into
 * the zzfy request, which is then sent through auth.a with a PhoneVerificationCallback built from
 * this object. That callback reads auth and callback back from here, so both fields must stay set.
 */
package app.auth.ops;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.internal.firebase_auth.zzfy;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class LinkPhoneCallback implements zzff {
  public final zzb auth;
  public final zzfy phoneCredentialRequest;
  public final Context context;
  public final zzds callback;

  public LinkPhoneCallback(zzb auth,
                           zzfy phoneCredentialRequest, zzds callback) {
    this.auth = auth;
    this.phoneCredentialRequest = phoneCredentialRequest;
    // The constructor takes no Context, so context is always null and auth.a receives null.
    this.context = null;
    this.callback = callback;
  }

  @Override
  public final void zza(@Nullable String message) {
    // The message may be null; zzy.zza turns it into the Status for the zzds callback.
    Status status = zzy.zza(message);
    this.callback.zza(status);
  }

  @Override
  public final void zza(Object result) {
    zzex response = (zzex) result;
    // The shared request object is changed in place before it is sent, so any holder of it sees
    // the new value.
    this.phoneCredentialRequest.zza(response.zzd());
    this.auth.a.zza(context, this.phoneCredentialRequest, new PhoneVerificationCallback(this, this));
  }
}
