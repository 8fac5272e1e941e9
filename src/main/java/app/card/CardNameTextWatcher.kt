package app.card

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.ButtonEditBinding

/**
 * A card needs a name: the dialog's save button is enabled only while the field holds some text
 * other than spaces.
 */
class CardNameTextWatcher(private val binding: ButtonEditBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        binding.submitButton.isEnabled = !s.isNullOrBlank()
    }
}
