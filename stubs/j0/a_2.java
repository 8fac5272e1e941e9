/*
 * Stand-in for CameraX's CameraXExecutors under the minified name the app's copied preview-stream
 * callbacks use: a() = directExecutor, which runs each task at once on the calling thread;
 * d() = mainThreadExecutor, which runs tasks on the main thread (a j0.c_2).
 */
package j0;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class a_2 {
    private a_2() {
    }

    public static Executor a() {
        return CameraXExecutors.directExecutor();
    }

    public static ScheduledExecutorService d() {
        return new c_2(CameraXExecutors.mainThreadExecutor());
    }
}
