/*
 * Stand-in for a CameraX frame-processing controller under the names the app's merged
 * app.tasks.DispatchTask (kind 2) uses: released tells it was released (frames are then dropped),
 * start() and prepare() ready it for a frame, processor runs the frames. The merged code no longer
 * tells which CameraX class this is. A frame sink (FrameSink) holds its controller; ProcessorTask
 * hands one frame to the processor.
 */
package frames

import androidx.camera.core.d_2
import java.util.concurrent.Executor

class FrameController(val processor: Processor) {
    @Volatile
    var released = false

    @Volatile
    var started = false
        private set

    @Volatile
    var prepared = false
        private set

    fun start() {
        started = true
    }

    fun prepare() {
        prepared = true
    }

    fun release() {
        released = true
    }

    interface Processor {
        fun executor(): Executor

        fun process(frame: d_2)
    }
}

class FrameSink(val controller: Any?)

/** Hands one frame to the processor (kind 0 is the only kind the callers post). */
class ProcessorTask(
    private val processor: FrameController.Processor,
    private val frame: d_2,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> processor.process(frame)
        }
    }
}
