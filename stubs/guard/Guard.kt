/*
 * Stand-in for the Facebook SDK's CrashShieldHandler (not served), under the name the app's
 * app-indexing task uses: a class whose guarded code has thrown is marked, and its guarded work is
 * skipped from then on. It keeps its marks in the app's other copy of the handler (app.util.ErrorGuard).
 */
package guard

import app.util.ErrorGuard

object Guard {
    @JvmStatic
    fun isCrashing(o: Any): Boolean = ErrorGuard.isDisabled(o)

    @JvmStatic
    fun handleThrowable(e: Throwable?, o: Any) = ErrorGuard.handle(e, o)
}
