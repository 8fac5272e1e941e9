package app.card.link

import android.view.View
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardAddLinkBinding

/**
 * Focus listener of the link editor's title field: the field is outlined in the focus colour while
 * it has focus; on leaving it gets the outline TitleTextWatcher gives it (error when still empty).
 */
class ContactActionsDialog(
    private val binding: FragmentCardAddLinkBinding,
    private val fragment: CardAddLinkFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.edtTitle.setBackgroundResource(
            when {
                hasFocus -> R.drawable.bg_edt_focus
                binding.edtTitle.text.isNullOrEmpty() -> R.drawable.bg_edt_error
                else -> R.drawable.bg_edt_outline
            }
        )
        fragment.updateSaveButton()
    }
}
