/*
 * Handles a zzfp reply for a zzds delegate. An error string is converted into a Status and passed
 * on. On success the reply's zzc(), zzb() and zzd() values become a zzex credential of type
 * "Bearer". That credential is then handed to zzb.a with the user manager, the delegate and this
 * callback.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.internal.firebase_auth.zzfp;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class TokenExchangeCallback implements zzff {

    public final zzb userManager;
    public final zzds delegate;

    public TokenExchangeCallback(zzb legacyUserManager, zzds delegate) {
        userManager = legacyUserManager;
        this.delegate = delegate;
    }

    @Override
    public final void zza(@Nullable String error) {
        Status status = zzy.zza(error);
        delegate.zza(status);
    }

    @Override
    public final void zza(Object value) {
        // Any other reply type throws ClassCastException here.
        zzfp response = (zzfp) value;
        zzex credential = new zzex(
                response.zzc(),
                response.zzb(),
                response.zzd(),
                "Bearer");

        // The fourth argument is fixed at true here rather than read from the response.
        zzb.a(userManager, credential, null, true, delegate, this);
    }
}
