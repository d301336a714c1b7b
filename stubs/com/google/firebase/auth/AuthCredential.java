// Stand-in for Firebase Auth's credential: a provider and its secret.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public final String provider, secret;

    protected AuthCredential(String provider, String secret) {
        this.provider = provider;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }
}
