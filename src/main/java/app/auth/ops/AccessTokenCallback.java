/*
 * Turns a service reply into results for a zzds delegate. An error string is converted by zzy.zza
 * into a Status and passed on. A success value is cast to zzga and its zzc(), zzb() and zzd()
 * values are repacked into a zzex credential of type "Bearer". That credential then goes to zzb.a
 * together with the user manager, response.zze(), the delegate and this callback.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.internal.firebase_auth.zzga;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class AccessTokenCallback implements zzff {
    public final zzb userManager;
    public final zzds delegate;

    public AccessTokenCallback(zzb legacyUserManager, zzds delegate) {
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
        // Any reply that is not a zzga throws ClassCastException here, before the delegate is
        // reached.
        zzga response = (zzga) value;
        zzex credential = new zzex(
                response.zzc(),
                response.zzb(),
                response.zzd(),
                "Bearer");
        zzb.a(userManager, credential, null, response.zze(), delegate, this);
    }
}
