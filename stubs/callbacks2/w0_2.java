/*
 * Stand-in for CameraX's Logger (androidx.camera.core.Logger) under the minified name the app's
 * copied preview code uses: a(tag, level) logs at that android.util.Log level (3 = debug,
 * 6 = error) under the tag, when the tag's level is enabled. The copy no longer carries the
 * messages, so the line says only that the preview step reported.
 */
package callbacks2;

import android.util.Log;

public final class w0_2 {
    private w0_2() {
    }

    public static void a(String tag, int level) {
        if (Log.isLoggable(tag, level)) {
            Log.println(level, tag, level >= Log.ERROR ? "Preview step failed" : "Preview step done");
        }
    }
}
