/*
 * Stand-in for the Facebook SDK's FacebookCallback (com.facebook.android:facebook-core). Facebook
 * Login is a host (the Facebook app or its web login); the stand-in SDK here answers at once
 * through this callback.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
