package checks

import android.os.Looper

/**
 * Checks shared by the view binding delegates in app.auth.
 */
object ViewBindingDelegates {
    /**
     * Views belong to the main thread, so a binding is only read there.
     */
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "A view binding must be accessed on the main thread."
        }
    }
}
