package app.auth.ops;

import androidx.annotation.Nullable;

import com.google.firebase.auth.api.internal.zzff;

// Forwards errors to the wrapped callback and reports success to the handler's delegate.
public final class ForwardingCallback implements zzff {

    public final SignInHandler handler;
    public final zzff delegate;


    public ForwardingCallback(SignInHandler handler, zzff delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public final void zza(@Nullable String error) {
        delegate.zza(error);
    }

    /**
     * The success value is dropped and the wrapped callback is not called, so it only ever sees
     * errors.
     */
    @Override
    public final void zza(Object value) {
        handler.delegate.zza();
    }
}
