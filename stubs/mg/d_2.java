/*
 * Guava's ListenableFuture under the minified name the app's copied preview-stream step
 * (app.preview.SurfaceResetMapper) returns; it is the real interface.
 */
package mg;

import com.google.common.util.concurrent.ListenableFuture;

public interface d_2 extends ListenableFuture<Object> {
}
