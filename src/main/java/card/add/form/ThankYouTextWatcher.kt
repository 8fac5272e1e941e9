/*
 * Copies the thank-you input into the shared view model's cardFooter after every edit, with no
 * validation or background change.
 */
package card.add.form

import android.text.Editable
import android.text.TextWatcher

class ThankYouTextWatcher(
    private val fragment: CardFieldFragment
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.cardViewModel.cardFooter = "$s"
    }
}
