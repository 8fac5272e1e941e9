/*
 * Stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core): the token a
 * Facebook login hands the app, which the app sends on to its backend.
 */
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
