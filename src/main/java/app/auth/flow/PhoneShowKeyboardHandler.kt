package app.auth.flow

import app.ui.util.showKeyboardFor
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment
import app.ui.binding.PhoneEntryBinding
import kotlinx.coroutines.delay

class PhoneShowKeyboardHandler(private val fragment: PhoneFragment, private val binding: PhoneEntryBinding) {
    suspend operator fun invoke() {
        // Suspends 500 ms first; if the calling scope is cancelled meanwhile, no keyboard appears.
        delay(500)
        fragment.requireActivity().showKeyboardFor(binding.edtPhone)
    }
}
