/*
 * Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login). Facebook
 * Login is a host (the Facebook app or facebook.com): here logIn signs in the device's stand-in
 * Facebook account at once, with no screen, and delivers the result on the main thread to the
 * callback registered for the CallbackManager. The access token is the account's e-mail address,
 * which the stand-in backend (stubs/stubserver/CardServer.kt) takes as naming that account.
 */
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.LinkedHashSet;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    /** The e-mail of the Facebook account signed in on this device. */
    public static volatile String accountEmail = "facebook.user@example.com";

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerLoginCallback(callback);
    }

    public void logIn(ActivityResultRegistryOwner owner, CallbackManager callbackManager, Collection<String> permissions) {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        FacebookCallback<LoginResult> callback = callbackManager instanceof CallbackManagerImpl
                ? ((CallbackManagerImpl) callbackManager).getLoginCallback() : null;
        if (callback == null) {
            return;
        }
        String email = accountEmail;
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onSuccess(new LoginResult(new AccessToken(email), new LinkedHashSet<>(permissions))));
    }
}
