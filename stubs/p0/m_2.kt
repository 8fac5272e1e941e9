/*
 * Stand-in for the close listener CameraX's DefaultSurfaceProcessor passes when it asks an output
 * for its surface (the app's merged callback app.tasks.DeferredRunnable builds it): when the output
 * asks to be closed, it is closed and its surface leaves the processor and its renderer.
 */
package p0

import androidx.camera.core.SurfaceOutput
import androidx.core.util.Consumer

class m_2(private val processor: n_2, private val output: SurfaceOutput) : Consumer<SurfaceOutput.Event> {
    override fun accept(event: SurfaceOutput.Event) {
        output.close()
        val removed = processor.t.remove(output)
        if (removed != null) processor.a.unregisterOutputSurface(removed)
    }
}
