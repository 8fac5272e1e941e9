/*
 * Stand-in for AndroidX core's ActivityRecreator (package-private in androidx.core:core, so it
 * can't be named), under the name the app's TaskRunnable uses: the activity-thread members found
 * by reflection for the recreate path of API 26 and 27 (Activity.mToken and mMainThread,
 * ActivityThread.performStopActivity and requestRelaunchActivity), the main-thread handler, and
 * the lifecycle callbacks that stop the old activity once it is paused during the relaunch.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NetworkRepository {
    private NetworkRepository() {
    }

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityClass = activityThreadClass();
    public static final Field instanceField = field(Activity.class, "mMainThread");
    public static final Field tokenField = field(Activity.class, "mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String) (API 24 and up). */
    public static final Method altTokenField = method(activityClass, "performStopActivity",
            android.os.IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean) (below API 24). */
    public static final Method altInstanceField = method(activityClass, "performStopActivity",
            android.os.IBinder.class, boolean.class);
    public static final Method recreateMethod = isLegacyEnabled() ? method(activityClass, "requestRelaunchActivity",
            android.os.IBinder.class, java.util.List.class, java.util.List.class, int.class, boolean.class,
            android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class,
            boolean.class) : null;

    /** Only API 26 and 27 need the relaunch call made by hand. */
    public static boolean isLegacyEnabled() {
        return Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... params) {
        if (owner == null) return null;
        try {
            Method m = owner.getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Stops the old activity (by its token) once it is paused while being recreated. */
    static boolean queueOnStop(Object token, int hash, Activity activity) {
        try {
            Object activityThread = instanceField.get(activity);
            if (activityThread == null || tokenField.get(activity) != token) return false;
            handler.postAtFrontOfQueue(() -> {
                try {
                    if (altTokenField != null) {
                        altTokenField.invoke(activityThread, token, false, "AppCompat recreation");
                    } else if (altInstanceField != null) {
                        altInstanceField.invoke(activityThread, token, false);
                    }
                } catch (Throwable ignored) {
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Watches the activity being recreated: once it is paused after starting, it is stopped. */
    public static final class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        Object currentlyRecreatingToken;
        private Activity activity;
        private final int recreatingHashCode;
        private boolean started;
        private boolean destroyed;
        private boolean stopQueued;

        public ActivityLifecycleCallbacks(Activity activity) {
            this.activity = activity;
            this.recreatingHashCode = activity.hashCode();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (activity == a) started = true;
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (destroyed && !stopQueued && !started) {
                stopQueued = queueOnStop(currentlyRecreatingToken, recreatingHashCode, a);
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (activity == a) {
                activity = null;
                destroyed = true;
            }
        }
    }
}
