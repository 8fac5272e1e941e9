/*
 * The app's helper for a context's "Check your internet connection" toast, written from its callers
 * (ViewTask kind 2 and RunnableDispatcher kind 1; the class exists nowhere else in the tree): one
 * helper per context, kept in [holder], with the flag that the toast has been shown, which is
 * cleared two seconds later so the toast can show again.
 */
package app.ui

import android.content.Context
import java.util.WeakHashMap

class ContextHelper(@JvmField val context: Context) {
    /** Whether the toast was shown and not yet cleared. */
    @JvmField
    var isTestAdClicked = false

    /** The helpers of the contexts that have one. */
    class Holder {
        private val helpers = WeakHashMap<Context, ContextHelper>()

        @Synchronized
        fun get(context: Context): ContextHelper? = helpers[context]

        @Synchronized
        fun put(context: Context): ContextHelper = helpers.getOrPut(context) { ContextHelper(context) }
    }

    companion object {
        @JvmField
        val holder = Holder()
    }
}
