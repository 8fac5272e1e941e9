/*
 * After a half-second pause, opens the keyboard for whichever of the user ID and phone fields is
 * visible. It then installs touch-to-hide keyboard handling on the fragment's root view.
 */
package app.setup.socialicon

import androidx.core.view.isVisible
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.showKeyboardFor
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment
import kotlinx.coroutines.delay

class FocusSocialFieldsCoroutine(private val fragment: AddSocialIconFragment) {
    suspend operator fun invoke() {
        delay(500)
        if (fragment.binding.edtUserId.isVisible) {
            fragment.activity?.let { it.showKeyboardFor(fragment.binding.edtUserId) }
        }
        // This check runs after the user ID check, so when both fields are visible, the phone
        // field is handled last.
        if (fragment.binding.edtPhone.isVisible) {
            fragment.activity?.let { it.showKeyboardFor(fragment.binding.edtPhone) }
        }

        // This runs regardless of which fields were visible.
        fragment.activity?.let {
            hideKeyboardOnTouch(it, fragment.binding.root)
        }
    }
}
