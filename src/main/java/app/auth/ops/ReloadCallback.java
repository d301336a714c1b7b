/*
 * Relays a service outcome to a zzds delegate: an error string becomes a Status through zzy.zza,
 * and any success value is ignored, with only zzb() called on the delegate.
 */
package app.auth.ops;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class ReloadCallback implements zzff<Object> {

    public final zzds delegate;

    public ReloadCallback(zzds delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String error) {
        Status status = zzy.zza(error);
        delegate.zza(status);
    }

    @Override
    public final void zza(Object value) {
        delegate.zzb();
    }
}
