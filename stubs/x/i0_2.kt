/*
 * Stand-in for CameraX's camera2 camera (androidx.camera.camera2.internal.Camera2CameraImpl) under
 * the minified names the app's merged callbacks app.tasks.ActionRunnable and BatchRunnable use; the
 * library keeps these members private: s() = debugLog, a = the use-case attach state (g() =
 * setUseCaseInactive), K() = updateCaptureSessionConfig, H() = tryAttachUseCases, t = the camera
 * control, whose j() = decrementUseCount. No camera device is behind it: the session config is the
 * list of use cases that are attached and active.
 */
package x

import android.util.Log

class i0_2 {

    @JvmField
    val a = AttachState()

    @JvmField
    val t = Control()

    /** The use cases of the current capture-session config, as K() last built it. */
    @Volatile
    var sessionUseCases: List<String> = emptyList()
        private set

    fun s(message: String) {
        Log.d("Camera2CameraImpl", message)
    }

    /** Attaches (as active) each named use case not yet attached, then rebuilds the session config. */
    fun H(names: List<*>) {
        for (name in names) {
            val id = name.toString()
            if (!a.isAttached(id)) a.attach(id)
        }
        K()
    }

    fun K() {
        sessionUseCases = a.activeAndAttached()
    }

    class AttachState {
        private class Info(var attached: Boolean, var active: Boolean)

        private val infos = LinkedHashMap<String, Info>()

        @Synchronized
        fun isAttached(name: String): Boolean = infos[name]?.attached == true

        @Synchronized
        fun attach(name: String) {
            val info = infos.getOrPut(name) { Info(false, false) }
            info.attached = true
            info.active = true
        }

        /** Marks the use case inactive; one that is not attached either is forgotten. */
        @Synchronized
        fun g(name: String) {
            val info = infos[name] ?: return
            info.active = false
            if (!info.attached) infos.remove(name)
        }

        @Synchronized
        fun activeAndAttached(): List<String> = infos.filter { it.value.attached && it.value.active }.keys.toList()
    }

    class Control {
        /** How many users hold the control. */
        @Volatile
        var useCount = 0
            private set

        @Synchronized
        fun incrementUseCount() {
            useCount++
        }

        @Synchronized
        fun j() {
            check(useCount > 0) { "Decrementing use count occurs more times than incrementing" }
            useCount--
        }
    }
}
