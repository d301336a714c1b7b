/*
 * Handles a reply that carries a zzex credential. An error string becomes a Status for the
 * delegate. On success the credential's zzd() value and the stored refresh token go into a new
 * zzfk request. That request, the credential, the user manager, the delegate and this callback are
 * then handed to zzb.a.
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

public final class ReauthCallback implements zzff {

    public final zzb userManager;
    /**
     * The refresh token given at construction, written into each zzfk request this callback
     * builds.
     */
    public final String tokenString;
    public final zzds delegate;

    public ReauthCallback(zzb legacyUserManager, String refreshToken, zzds delegate) {
        userManager = legacyUserManager;
        tokenString = refreshToken;
        this.delegate = delegate;
    }

    @Override
    public final void zza(@Nullable String error) {
        Status status = zzy.zza(error);
        delegate.zza(status);
    }

    @Override
    public final void zza(Object value) {
        zzex credential = (zzex) value;
        zzfk request = new zzfk();
        // Each success builds a fresh zzfk, so requests from separate replies share no state.
        request.zzb(credential.zzd()).zzc(tokenString);
        zzb.a(userManager, delegate, credential, request, this);
    }
}
