/*
 * Waits half a second, then asks the activity to show the keyboard for each visible field, user id
 * first and then phone. Touches on the root view then hide the keyboard. Without an activity,
 * nothing is shown.
 */
package app.ui.social

import android.view.View
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.showKeyboardFor
import kotlinx.coroutines.delay

class InitViewsCoroutine(private val fragment: EditSocialFragment) {

    suspend fun run() {
        delay(500)

        if (fragment.binding.edtUserId.visibility == View.VISIBLE) {
            fragment.activity?.showKeyboardFor(fragment.binding.edtUserId)
        }

        if (fragment.binding.edtPhone.visibility == View.VISIBLE) {
            fragment.activity?.showKeyboardFor(fragment.binding.edtPhone)
        }

        fragment.activity?.hideKeyboardOnTouch(fragment.binding.root)

    }

}
