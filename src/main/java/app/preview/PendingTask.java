/*
 * Runnable whose four Object fields are cast according to taskType. Type 0 releases a preview
 * Surface and clears the module state tied to it. Any other value forwards the entry's a and b
 * fields, with info and data, to f0 on the target.
 */
package app.preview;

import a4.b0_2;
import a4.s;
import a4.v_2;

import android.view.Surface;

import callbacks2.t1_2;
import callbacks2.w0_2;

import java.util.Objects;

public final class PendingTask implements Runnable {
    public final Object owner;
    public final Object target;
    public final Object dependency;
    public final Object request;
    public final int taskType;

    public PendingTask(Object obj, Object obj2, Object obj3, Object obj4, int type) {
        this.taskType = type;
        this.owner = obj;
        this.target = obj2;
        this.dependency = obj3;
        this.request = obj4;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                androidx.camera.view.f_2 cameraModule = (androidx.camera.view.f_2) this.owner;
                Surface surface = (Surface) this.target;
                mg.d_2 future = (mg.d_2) this.dependency;
                t1_2 surfaceRequest = (t1_2) this.request;
                Objects.requireNonNull(cameraModule);
                w0_2.a("TextureViewImpl", 3);
                androidx.camera.view.c_2.a_2 readyCallback = cameraModule.l;
                // The ready callback runs at most once because l is nulled right after, and the
                // cast requires it to be a SessionReleaser.
                if (readyCallback != null) {
                    ((SessionReleaser) readyCallback).a();
                    cameraModule.l = null;
                }
                surface.release();
                // g and h are cleared only if they still hold the future and request this task was
                // built with, so a newer future or request set meanwhile is kept.
                if (cameraModule.g == future) {
                    cameraModule.g = null;
                }
                if (cameraModule.h == surfaceRequest) {
                    cameraModule.h = null;
                    return;
                }
                return;
            default:
                b0_2.a_2 entry = (b0_2.a_2) this.owner;
                b0_2 source = (b0_2) this.target;
                s info = (s) this.dependency;
                v_2 data = (v_2) this.request;
                source.f0(entry.a, entry.b, info, data);
                return;
        }
    }
}
