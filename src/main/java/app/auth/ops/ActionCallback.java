/*
 * Adapts a service callback to a zzds delegate: an error string becomes a Status, and a success
 * value is ignored, with only zzc() called on the delegate.
 */
package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzy;

public final class ActionCallback implements zzff {

    public final zzds delegate;

    public ActionCallback(zzds delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(@Nullable String error) {
        Status status = zzy.zza(error);
        delegate.zza(status);
    }

    @Override
    public final void zza(Object value) {
        delegate.zzc();
    }
}
