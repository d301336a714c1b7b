// Stand-in for Firebase Auth's profile update request of the user holding idToken.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.UserProfileChangeRequest;

public final class zzdy {
    public final UserProfileChangeRequest request;
    public final String idToken;

    public zzdy(UserProfileChangeRequest request, String idToken) {
        this.request = request;
        this.idToken = idToken;
    }
}
