/*
 * Stand-in for CameraX's TextureViewImplementation (package-private in camera-view) under the
 * minified name the app's merged preview callbacks use (app.preview.ProfileCallback,
 * app.preview.PendingTask, app.tasks.AsyncActionRunnable, app.tasks.ResultCallbackDispatcher):
 * the state those callbacks read and clear. h is the pending surface request, g the future that
 * completes when the provided surface is released, k the completer of the next-frame wait and l
 * the listener told when the surface is no longer in use.
 */
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicReference;

public class f_2 {
    public SurfaceRequest h;

    public ListenableFuture<SurfaceRequest.Result> g;

    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> k = new AtomicReference<>();

    public Object l;
}
