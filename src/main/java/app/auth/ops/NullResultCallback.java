/*
 * Relays a service outcome to a zzds delegate. An error string becomes a Status through zzy.zza,
 * and on success the value is discarded and the delegate gets a null zzfe.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class NullResultCallback implements zzff<Object> {

    public final zzds delegate;

    public NullResultCallback(zzds delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(@Nullable String error) {
        Status status = zzy.zza(error);
        delegate.zza(status);
    }

    @Override
    public final void zza(Object value) {
        // The cast on null picks the zzfe overload of zza over the Status one; without it the call
        // would be ambiguous.
        delegate.zza((zzfe) null);
    }
}
