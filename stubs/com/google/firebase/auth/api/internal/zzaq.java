// Stand-in for Firebase Auth's client settings.
package com.google.firebase.auth.api.internal;

public class zzaq {
}
