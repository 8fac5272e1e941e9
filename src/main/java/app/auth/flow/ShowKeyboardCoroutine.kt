package app.auth.flow

import com.lanvirix.android.snapcard.databinding.FragmentOtpPhoneBinding
import app.ui.util.showKeyboardFor
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import kotlinx.coroutines.delay

/**
 * After a short delay, shows the keyboard for the PIN field.
 */
internal suspend fun shouldShowKeyboardAfterDelay(
    fragment: OtpPhoneFragment,
    binding: FragmentOtpPhoneBinding
) {
    // Fixed 500 ms wait; if the fragment has detached by then, requireActivity below throws
    // instead of showing the keyboard.
    delay(500)

    val activity = fragment.requireActivity()
    val pinField = binding.pinEditText
    activity.showKeyboardFor(pinField)
}
