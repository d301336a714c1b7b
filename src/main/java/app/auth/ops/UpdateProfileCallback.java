/*
 * Builds a profile update from a zzex reply. The reply's zzd value goes into a new zzfk, which
 * also gets the display name and photo value when the UserProfileChangeRequest calls for them. The
 * zzfk then goes to zzb.a with this callback. Error messages become a Status for the zzds
 * callback.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.internal.firebase_auth.zzfk;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class UpdateProfileCallback implements zzff {
    public final zzb auth;
  public final UserProfileChangeRequest profileRequest;
  public final zzds callback;

  public UpdateProfileCallback(zzb auth,
      UserProfileChangeRequest profileRequest, zzds callback) {
        this.auth = auth;
    this.profileRequest = profileRequest;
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
    request.zzb(response.zzd());

    // The name is sent when zzb() is true or the name is non-null. Example: zzb() true with a null
    // name sends null through zze.
    if (profileRequest.zzb() || profileRequest.getDisplayName() != null) {
      request.zze(profileRequest.getDisplayName());
    }

    // The test reads getPhotoUri(), but the value sent is profileRequest.zza().
    if (profileRequest.zzc() || profileRequest.getPhotoUri() != null) {
      request.zzf(profileRequest.zza());
    }

    // Any field neither condition picked is left unset in the zzfk.
    zzb.a(auth, callback, response, request, this);
  }
}
