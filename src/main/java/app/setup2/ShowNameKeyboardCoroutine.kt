/*
 * Waits half a second, then shows the soft keyboard for the name field. requireActivity throws if
 * the fragment detaches during that wait.
 */
package app.setup2

import com.lanvirix.android.snapcard.databinding.FragmentSetupNameBinding
import app.ui.util.showKeyboardFor
import kotlinx.coroutines.delay

suspend fun SetupNameFragment.showNameKeyboard(binding: FragmentSetupNameBinding) {
    delay(500)
    requireActivity().showKeyboardFor(binding.edtName)
}
