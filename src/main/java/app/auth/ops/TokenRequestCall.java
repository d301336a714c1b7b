/*
 * Runs the remote step of a ProviderUnlinkOperation. It installs a zzfa completion callback on the
 * operation, bound to the given task source. It then sends the current user's zzf() value through
 * zzf on the legacy path, or wrapped in a zzcs otherwise. In both cases the operation's
 * serviceCallback receives the reply.
 */
package app.auth.ops;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth.zzcs;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;

public final class TokenRequestCall implements RemoteCall {
    public final ProviderUnlinkOperation operation;

    public TokenRequestCall(ProviderUnlinkOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void accept(Object service, Object source) throws RemoteException {
        // Service and source are cast without checks.
        zzdv iface = (zzdv) service;
        TaskCompletionSource ts = (TaskCompletionSource) source;
        // Set before the request is sent, replacing any completion callback from an earlier run of
        // the same operation.
        operation.completionCallback = new zzfa<>(operation, ts);
        if (operation.useLegacyCalls) {
            iface.zza().zzf(operation.currentUser.zzf(), operation.serviceCallback);
        } else {
            iface.zza().zza(new zzcs(operation.currentUser.zzf()), operation.serviceCallback);
        }
    }
}
