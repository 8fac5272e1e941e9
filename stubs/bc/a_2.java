/*
 * Stand-in for the Facebook SDK's crash shield (com.facebook.internal.instrument.crashshield
 * .CrashShieldHandler) under the minified name the app's merged callbacks use: an object whose code
 * once threw is marked as crashing and skipped afterwards; c turns the shield on. The Facebook SDK
 * is not served.
 */
package bc;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    /** Whether the shield is on (CrashShieldHandler.enabled). */
    public static volatile boolean c;

    private static final Set<Object> crashingObjects =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private a_2() {
    }

    /** Whether code of this object (or class) has crashed before (isObjectCrashing). */
    public static boolean b(Object o) {
        return crashingObjects.contains(o);
    }

    /** Records a throwable from the object's code; with the shield on, the object is skipped from now on. */
    public static void a(Throwable e, Object o) {
        if (!c) {
            return;
        }
        crashingObjects.add(o);
    }
}
