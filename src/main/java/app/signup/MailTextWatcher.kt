package app.signup

import android.text.Editable
import android.text.TextWatcher
import app.ui.util.isValidEmail

/**
 * Continue is enabled only while the sign-up field holds a valid email address.
 */
class MailTextWatcher(private val fragment: SignUpFragment) : TextWatcher {

    override fun afterTextChanged(value: Editable?) {
        fragment.binding.btnContinue.isEnabled = value.toString().isValidEmail()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
