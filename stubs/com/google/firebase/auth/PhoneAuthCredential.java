// Stand-in for Firebase Auth's phone credential.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    public final String phoneNumber;

    public PhoneAuthCredential(String phoneNumber, String temporaryProof) {
        super("phone", temporaryProof);
        this.phoneNumber = phoneNumber;
    }

    public static PhoneAuthCredential zza(String phoneNumber, String temporaryProof) {
        return new PhoneAuthCredential(phoneNumber, temporaryProof);
    }
}
