/*
 * CameraX's FutureCallback (androidx.camera.core.impl.utils.futures) under the minified name the
 * app's copied preview-stream callback (app.preview.CleanupCallback) implements; it is the real
 * interface, so the callback can be given to CameraX's Futures.addCallback.
 */
package k0;

import androidx.camera.core.impl.utils.futures.FutureCallback;

public interface c_2 extends FutureCallback<Object> {
}
