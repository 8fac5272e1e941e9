/*
 * Creates Handlers whose messages are asynchronous, so sync barriers do not hold them, where the
 * platform allows it. It also tries once to build a main-thread dispatcher when the object first
 * loads.
 */
package app.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher as HandlerEvent

object MainHandler {
    init {
        // Builds the main-thread event eagerly; a failure leaves it null.
        val mainEvent: HandlerEvent? = runCatching {
            MainEvent(createHandler(Looper.getMainLooper()), null, false)
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From API 28 the public static Handler.createAsync exists, and it is reached here by
        // reflection.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            try {
                // Below API 28, the hidden (Looper, Callback, boolean) constructor called with
                // true gives an async handler; if that constructor is missing, a plain synchronous
                // Handler is returned.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true) as Handler
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

}
