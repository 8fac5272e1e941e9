/*
 * Applies a surface request to the holder f of a d_2 implementation, either consuming it at once
 * or storing it and sizing the view's SurfaceHolder.
 */
package app.preview;

import android.util.Size;

import callbacks2.t1_2;
import callbacks2.w0_2;

public final class SurfaceRequestApplier implements Runnable {
    public final androidx.camera.view.d_2 surfaceViewImpl;
    public final androidx.camera.view.c_2.a_2 readyCallback;
    public final t1_2 surfaceRequest;

    public SurfaceRequestApplier(androidx.camera.view.d_2 surfaceViewImpl, t1_2 surfaceRequest, androidx.camera.view.c_2.a_2 readyCallback) {
        this.surfaceViewImpl = surfaceViewImpl;
        this.surfaceRequest = surfaceRequest;
        this.readyCallback = readyCallback;
    }

    @Override
    public final void run() {
        androidx.camera.view.d_2 surfaceViewImpl = this.surfaceViewImpl;
        t1_2 surfaceRequest = this.surfaceRequest;
        androidx.camera.view.c_2.a_2 readyCallback = this.readyCallback;
        androidx.camera.view.d_2.b_2 holder = surfaceViewImpl.f;
        holder.a();
        // When s is set, the request is consumed without being stored. s is reset so only one
        // request takes this path, then c() and g.b(null) are called on the request.
        if (holder.s) {
            holder.s = false;
            surfaceRequest.c();
            surfaceRequest.g.b(null);
            return;
        }
        holder.b = surfaceRequest;
        holder.p = readyCallback;
        Size size = surfaceRequest.b;
        holder.a = size;
        holder.r = false;
        // A true from b() ends here; otherwise setFixedSize uses the request size just stored in
        // a.
        if (holder.b()) {
            return;
        }
        w0_2.a("SurfaceViewImpl", 3);
        holder.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
    }
}
