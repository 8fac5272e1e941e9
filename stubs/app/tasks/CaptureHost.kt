/*
 * Stand-in for CameraX's camera2 camera (androidx.camera.camera2.internal.Camera2CameraImpl) under
 * the name the app's merged app.tasks.DeferredTask (kind 0) gives it, for the use-case attach check
 * the library keeps private: session is the use case asked about, attachedIds the ids of the
 * attached use cases, keyOf() the id of a use case (its class name and hash, as getUseCaseId).
 * No camera device is behind it.
 */
package app.tasks

class CaptureHost {
    @Volatile
    var session: Any? = null

    val attachedIds = AttachedIds()

    class AttachedIds {
        private val ids = HashSet<String>()

        @Synchronized
        fun attach(id: String) {
            ids.add(id)
        }

        @Synchronized
        fun detach(id: String) {
            ids.remove(id)
        }

        @Synchronized
        fun isAttached(id: String): Boolean = id in ids
    }

    companion object {
        fun keyOf(useCase: Any): String = useCase.javaClass.name + useCase.hashCode()
    }
}
