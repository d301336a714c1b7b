// Stand-in for Firebase Auth's token answer to a credential or phone step; a phone number already in
// use comes back with its temporary proof instead of tokens.
package com.google.android.gms.internal.firebase_auth;

public final class zzga extends TokenAnswer {
    public final String temporaryProof, phoneNumber;

    public zzga(String accessToken, String refreshToken, long expiresIn, boolean isNewUser,
                String temporaryProof, String phoneNumber) {
        super(accessToken, refreshToken, expiresIn, isNewUser);
        this.temporaryProof = temporaryProof;
        this.phoneNumber = phoneNumber;
    }

    public String zzf() {
        return temporaryProof;
    }

    public String zzg() {
        return phoneNumber;
    }
}
