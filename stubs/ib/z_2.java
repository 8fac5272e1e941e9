/*
 * Stand-in for the Facebook SDK's user-data store (com.facebook.appevents.UserDataStore) under the
 * minified name the app's merged callback app.tasks.DeferredRunnable uses: c tells whether it is
 * initialized, b() initializes it, b is the SharedPreferences it writes to. The Facebook SDK is not
 * served.
 */
package ib;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class z_2 {
    private static final String USER_DATA_KEY = "com.facebook.appevents.UserDataStore.userData";

    public static final AtomicBoolean c = new AtomicBoolean(false);

    public static SharedPreferences b;

    private z_2() {
    }

    /** Opens the store's preferences once (initAndWait). */
    public static synchronized void b() {
        if (c.get()) {
            return;
        }
        Context context = FacebookSdk.getApplicationContext();
        b = context.getSharedPreferences(USER_DATA_KEY, Context.MODE_PRIVATE);
        c.set(true);
    }
}
