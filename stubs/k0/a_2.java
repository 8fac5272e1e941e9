/*
 * CameraX's AsyncFunction (androidx.camera.core.impl.utils.futures) under the minified name the
 * app's copied preview-stream step (app.preview.SurfaceResetMapper) implements; it is the real
 * interface, so the step can be given to CameraX's FutureChain.transformAsync.
 */
package k0;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

public interface a_2 extends AsyncFunction<Object, Object> {
}
