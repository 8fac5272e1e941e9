package app.setup2

import app.ui.binding.ProfileEditBinding
import app.ui.util.showKeyboardFor
import kotlinx.coroutines.delay

suspend fun SetupNameFragment.showNameKeyboard(binding: ProfileEditBinding) {
    // Suspends for 500 ms without blocking the thread, then shows the keyboard.
    delay(500)
    requireActivity().showKeyboardFor(binding.edtName)
}
