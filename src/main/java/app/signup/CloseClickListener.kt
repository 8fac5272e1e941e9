package app.signup

import android.view.View

/**
 * Closes the "already registered" screen, back to the sign-up choices.
 */
class CloseClickListener(private val fragment: SignUpErrorFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
