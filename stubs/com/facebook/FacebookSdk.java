/*
 * Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core). The real one
 * reads the app id from the manifest and talks to graph.facebook.com; here it only records the
 * application context, which LoginManager needs.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
