/*
 * Dispatches a back press, then applies the exit-right transition to the activity, and does
 * nothing when detached.
 */
package app.signup

import android.view.View
import app.ui.util.overrideExitRight

class OnCloseClickHandler(private val fragment: SignUpFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = fragment.activity
        activity?.onBackPressedDispatcher?.onBackPressed()
        activity?.overrideExitRight()
    }
}
