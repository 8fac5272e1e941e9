package dalradex

import android.text.Editable
import android.text.TextWatcher
import com.lanvirix.android.snapcard.databinding.FragmentDalraDexBinding

/** Re-checks whether the phone block can be saved whenever the number (or, as TitleTextWatcher, the button title) changes. */
class PhoneTextWatcher(
    private val binding: FragmentDalraDexBinding,
    private val fragment: DalraDexFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = fragment.updateSaveButtonState()
}
