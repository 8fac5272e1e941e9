/*
 * Runs after each edit of the paragraph field and switches the save button on or off; the two
 * callbacks before the change do nothing.
 */
package cardadd.paragraph

import android.text.Editable
import android.text.TextWatcher
import com.lanvirix.android.snapcard.databinding.FragmentCardAddParagraphBinding

/** Save is offered only while the paragraph holds some text. */
class ParagraphTextWatcher(private val binding: FragmentCardAddParagraphBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Null, empty or whitespace-only text, such as three spaces, disables save.
        binding.tvSave.isEnabled = !s.isNullOrBlank()
    }
}
