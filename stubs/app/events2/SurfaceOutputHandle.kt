/*
 * Stand-in for CameraX's SurfaceOutputImpl (camera-core keeps its close-future completer private)
 * under the name app.events2.CallbackAdapter uses: closeCompleter completes the future that tells
 * the output's owner the surface is closed.
 */
package app.events2

import androidx.concurrent.futures.CallbackToFutureAdapter

class SurfaceOutputHandle {
    @JvmField var closeCompleter: CallbackToFutureAdapter.Completer<Void?>? = null
}
