/*
 * Watches the response input. After each edit, it checks the full text as an email address and
 * shows either the outline background or the error background. It then stores the text as
 * cardTitle in the shared view model.
 */
package card.add.form

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.ui.util.isValidEmail
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentFieldBinding

class ResponsesTextWatcher(
    private val binding: FragmentFieldBinding,
    private val fragment: CardFieldFragment
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val field =
            if (binding.edtResponse.text.toString().isValidEmail()) {
                // requireContext throws if the fragment is detached; this watcher only fires from
                // inputs inside that fragment's view.
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_edt_outline)
            }
            else {
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_edt_error)
            }

        fragment.cardViewModel.cardTitle = "$s"
        binding.edtResponse.background = field
    }
}
