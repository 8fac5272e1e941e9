/*
 * Save handler that posts the edited URL under ARG_URL as the REQUEST_CARD_EDIT_URL fragment
 * result, then dismisses the dialog.
 */
package app.card.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.snapcard.databinding.FragmentDialogCardEditUrlBinding as UrlProfileEditBinding

internal class UrlSaveListener(
    private val host: CardEditUrlProfileDialogFragment,
    private val binding: UrlProfileEditBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        val bundle = Bundle()
        // The text is read at click time, so the current field content is sent.
        bundle.putString("ARG_URL", binding.edtProfileUrl.text.toString())
        host.setFragmentResult("REQUEST_CARD_EDIT_URL", bundle)
        host.dismiss()
    }
}
