/*
 * Stand-in for CameraX's CameraXExecutors under the minified name the app's copied preview-stream
 * callback uses: a() = directExecutor, which runs each task at once on the calling thread.
 */
package j0;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {
    }

    public static Executor a() {
        return CameraXExecutors.directExecutor();
    }
}
