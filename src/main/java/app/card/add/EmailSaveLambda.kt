package app.card.add

import androidx.lifecycle.lifecycleScope
import app.model.Image2
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.databinding.FragmentCardAddEmailBinding
import kotlinx.coroutines.flow.launchIn

/**
 * The picked thumbnail of an edited e-mail block has been uploaded (its url, or null): the block
 * takes the form's values and the new thumbnail, and is saved with PUT cardContents/{id}.
 */
class EmailSaveLambda(
    private val fragment: CardAddEmailFragment,
    private val binding: FragmentCardAddEmailBinding,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        val cardContent = fragment.cardContent ?: return
        cardContent.emailLayout = fragment.layoutStyle
        cardContent.emailTitle = binding.secondEditText.text.toString()
        cardContent.email = binding.firstEditText.text.toString()
        cardContent.emailAnimation = fragment.cardName
        cardContent.hided = binding.toggle.isChecked
        cardContent.emailThumbnail = url?.let { Image2(src = it) }
        fragment.viewModel.updateCardContent(cardContent.id.toString(), cardContent)
            .onSuccess(ThumbnailUpdatedCoroutine(fragment))
            .onError { UriUpdateErrorHandler(fragment, binding)(it) }
            .launchIn(fragment.lifecycleScope)
    }
}
