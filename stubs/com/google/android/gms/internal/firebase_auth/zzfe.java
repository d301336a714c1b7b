// Stand-in for Firebase Auth's sign-in-methods answer, handed to the delegate as it is.
package com.google.android.gms.internal.firebase_auth;

public final class zzfe {
}
