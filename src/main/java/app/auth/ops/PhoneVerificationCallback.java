/*
 * Finishes phone linking from a zzga reply on behalf of its LinkPhoneCallback parent. A non-empty
 * zzf value is reported to the parent's zzds callback as ERROR_CREDENTIAL_ALREADY_IN_USE, together
 * with a PhoneAuthCredential. Otherwise the reply is handed on to zzb.a. Error strings skip the
 * parent and go to the wrapped zzff.
 */
package app.auth.ops;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.internal.firebase_auth.zzga;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzff;

public final class PhoneVerificationCallback implements zzff {
  public final zzff callback;
  public final LinkPhoneCallback parent;

  public PhoneVerificationCallback(LinkPhoneCallback parent, zzff callback) {
    this.parent = parent;
    this.callback = callback;
  }

  @Override
  public final void zza(@Nullable String error) {
    // The error string is forwarded as is; unlike the parent, no Status is built here.
    this.callback.zza(error);
  }

  @Override
  public final void zza(Object result) {
    zzga response = (zzga) result;
    // TextUtils.isEmpty is true for both null and "", so either one takes the else branch.
    if (!TextUtils.isEmpty(response.zzf())) {
      Status status = new Status(FirebaseError.ERROR_CREDENTIAL_ALREADY_IN_USE);
      // The credential goes out together with the error status, and the wrapped zzff is not called
      // on this branch.
      parent.callback.zza(status, PhoneAuthCredential.zza(response.zzg(), response.zzf()));
    } else {
      // Otherwise the response is rebuilt as a zzex with the token type "Bearer", then finished
      // with the string "phone".
      zzex tokenResponse = new zzex(response.zzc(), response.zzb(), response.zzd(), "Bearer");
      // Both the parent's zzds callback and the wrapped zzff are passed, along with
      // response.zze().
      zzb.a(
              parent.auth,
              tokenResponse,
              "phone",
              response.zze(),
              parent.callback,
              this.callback);
    }
  }
}
