/*
 * Relays a service outcome to a zzds delegate: an error string is turned into a Status by zzy.zza,
 * and a success value is cast to zzfe and passed on unchanged.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class AuthResultCallback implements zzff {

    public final zzds delegate;

    public AuthResultCallback(zzds delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(@Nullable String error) {
        Status status = zzy.zza(error);
        delegate.zza(status);
    }

    @Override
    public final void zza(Object value) {
        // A value of any other type throws ClassCastException before the delegate is told
        // anything.
        zzfe response = (zzfe) value;
        delegate.zza(response);
    }
}
