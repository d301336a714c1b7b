// Stand-in for Firebase Auth's user manager that the caller hands in: a holds the next service step,
// b its settings; the static a() hand each finished step to the manager.
package com.google.firebase.auth.api.internal;

import android.content.Context;

import com.google.android.gms.internal.firebase_auth.zzex;
import com.google.android.gms.internal.firebase_auth.zzfk;
import com.google.android.gms.internal.firebase_auth.zzfq;
import com.google.android.gms.internal.firebase_auth.zzfy;

public abstract class zzb {
    public interface Steps {
        void zza(Context context, zzfq request, zzff callback);

        void zza(Context context, zzfy request, zzff callback);
    }

    public interface Settings {
        boolean zza();
    }

    public final Steps a;
    public final Settings b;

    protected zzb(Steps a, Settings b) {
        this.a = a;
        this.b = b;
    }

    /** A token answer, with the provider it came from, to finish signing in. */
    public abstract void zza(zzex token, String provider, Boolean isNewUser, zzds delegate, zzff callback);

    /** A token answer and the account update to send with it. */
    public abstract void zza(zzds delegate, zzex token, zzfk update, zzff callback);

    public static void a(zzb manager, zzex token, String provider, Boolean isNewUser, zzds delegate, zzff callback) {
        manager.zza(token, provider, isNewUser, delegate, callback);
    }

    public static void a(zzb manager, zzds delegate, zzex token, zzfk update, zzff callback) {
        manager.zza(delegate, token, update, callback);
    }
}
