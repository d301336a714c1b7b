// Stand-in for Firebase Auth's phone provider: only the callbacks type that a call is typed with.
package com.google.firebase.auth;

public class PhoneAuthProvider {
    public abstract static class OnVerificationStateChangedCallbacks {
    }
}
