// Stand-in for Firebase Auth's profile change: new values, and flags for values set to be cleared.
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
    public final String displayName, photoUrl;
    public final boolean clearDisplayName, clearPhoto;

    /**
     * Public here, unlike Firebase's, where apps get one only from
     * UserProfileChangeRequest.Builder's build().
     */
    public UserProfileChangeRequest(String displayName, String photoUrl, boolean clearDisplayName, boolean clearPhoto) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.clearDisplayName = clearDisplayName;
        this.clearPhoto = clearPhoto;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUri() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public String zza() {
        return photoUrl;
    }

    public boolean zzb() {
        return clearDisplayName;
    }

    public boolean zzc() {
        return clearPhoto;
    }
}
