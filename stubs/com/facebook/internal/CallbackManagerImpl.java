/*
 * Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.android:facebook-core): keeps
 * the login callback LoginManager.registerCallback gives it.
 */
package com.facebook.internal;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public final class CallbackManagerImpl implements CallbackManager {
    private FacebookCallback<LoginResult> loginCallback;

    public CallbackManagerImpl() {
    }

    public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public FacebookCallback<LoginResult> getLoginCallback() {
        return loginCallback;
    }
}
