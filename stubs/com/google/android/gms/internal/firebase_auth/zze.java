// Stand-in for Firebase Auth's internal feature list: the one feature the calls require.
package com.google.android.gms.internal.firebase_auth;

import com.google.android.gms.common.Feature;

public final class zze {
    public static final Feature zza = new Feature("firebase_auth", 1);
}
