package app.auth.flow

import android.text.Editable
import android.text.TextWatcher
import app.ui.util.isValidEmail
import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.auth.LoginFragment

/**
 * TextWatcher used to validate email string
 */
class EmailTextWatcher(private val loginFragment: LoginFragment) : TextWatcher {

    /**
     * Validate email string
     * Hide/Show error label, enable/disable button based on validation
     */
    override fun afterTextChanged(value: Editable?) {

        // A null Editable becomes the string "null" here and goes through the same validation.
        val email = value.toString()
        if (email.isValidEmail()) {
            loginFragment.binding.tvInvalidEmail.setGone()
            loginFragment.binding.btnContinue.isEnabled = true
        } else {
            loginFragment.binding.tvInvalidEmail.setVisible()
            loginFragment.binding.btnContinue.isEnabled = false
        }
    }

    /**
     * Only the final text matters, so the other callbacks are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not implemented
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not implemented
    }
}
