/*
 * Waits half a second, then shows the keyboard for the phone field. The fragment must still be
 * attached by then, since requireActivity throws otherwise.
 */
package app.auth.flow

import app.ui.util.showKeyboardFor
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment
import com.lanvirix.android.snapcard.databinding.FragmentPhoneBinding
import kotlinx.coroutines.delay

class PhoneShowKeyboardHandler(private val fragment: PhoneFragment, private val binding: FragmentPhoneBinding) {
    suspend operator fun invoke() {
        delay(500)
        fragment.requireActivity().showKeyboardFor(binding.edtPhone)
    }
}
