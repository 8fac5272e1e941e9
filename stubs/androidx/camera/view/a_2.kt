/*
 * Stand-in for CameraX's PreviewStreamStateObserver (package-private in camera-view) under the
 * minified name the app's merged preview callbacks use: a() publishes a new preview stream state
 * to the LiveData PreviewView exposes (only when it changed); e is the pending start-up future, d the preview
 * implementation whose next frame the flow waits for.
 */
package androidx.camera.view

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Future

class a_2(private val streamState: MutableLiveData<PreviewView.StreamState>) {

    @JvmField
    var e: Future<*>? = null

    @JvmField
    var d: c_2? = null

    private var current: PreviewView.StreamState? = null

    fun a(state: PreviewView.StreamState) {
        synchronized(this) {
            if (current == state) return
            current = state
        }
        streamState.postValue(state)
    }
}
