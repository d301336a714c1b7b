package app.auth.ops;

import com.google.firebase.auth.api.internal.zzds;

/**
 * Holds the delegate that ForwardingCallback reports a finished sign-in to.
 */
public final class SignInHandler {
    public final zzds delegate;

    public SignInHandler(zzds delegate) {
        this.delegate = delegate;
    }
}
