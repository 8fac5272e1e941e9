/*
 * Flags the delete-confirmation field with an error background whenever its text is empty.
 */
package app.card

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.FormButtonsBinding
import app.ui.util.setErrorBackground

class ConfirmTextWatcher(private val binding: FormButtonsBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is treated the same as empty text.
        binding.editText.setErrorBackground(s.isNullOrEmpty())
    }
}
