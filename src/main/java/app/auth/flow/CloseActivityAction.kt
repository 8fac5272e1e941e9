/*
 * Click handler routing a back press through the host activity's dispatcher, skipped when
 * detached.
 */
package app.auth.flow

import android.view.View

class CloseActivityAction(private val host: ErrorLoginFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        host.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
