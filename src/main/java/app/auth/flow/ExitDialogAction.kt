/*
 * Click handler that passes a back press to the host activity's dispatcher; it does nothing when
 * the host is detached.
 */
package app.auth.flow

import android.view.View

class ExitDialogAction(private val host: ErrorLoginFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        host.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
