/*
 * Handles the save click for an email card, either updating the existing card or submitting a new
 * one, with an optional image upload first. For an existing card with a picked image, saving goes
 * through the upload callback. Without an image, the form fields are copied into the card and sent
 * to the view model, and the result and errors are handled on the fragment's lifecycle scope. A
 * new card is submitted directly, or after its image is uploaded.
 */
package app.card.add

import android.view.View
import app.ui.UriPathUtils
import app.ui.util.onError
import app.ui.util.onSuccess
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import kotlinx.coroutines.flow.launchIn
import java.io.File

class SaveCardClickListener(
    private val fragment: CardAddEmailFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.activity as? CardAddContentActivity)?.hasUnsavedChanges = false

        if (fragment.cardContent != null) {
            val imageUri = fragment.imageUri
            if (imageUri != null) {
                val binding = fragment.binding
                // If no file path resolves for the URI, nothing is saved and no message is shown.
                UriPathUtils.getFilePath(fragment.requireContext(), imageUri)?.let { path ->
                    fragment.uploadImage(
                        File(path),
                        EmailSaveLambda(
                            fragment,
                            binding
                        )
                    )
                }
            } else {
                val binding = fragment.binding
                fragment.cardContent?.let { cardContent ->
                    with(binding) {
                        cardContent.emailLayout = fragment.layoutStyle
                        cardContent.emailTitle = secondEditText.text.toString()
                        cardContent.email = firstEditText.text.toString()
                        cardContent.emailAnimation = fragment.cardName
                        cardContent.hided = toggle.isChecked
                        // The thumbnail is cleared on this path, which uploads no image.
                        cardContent.emailThumbnail = null
                    }
                    // The flow only runs once launched in lifecycleScope, so it is cancelled along
                    // with the fragment's lifecycle.
                    fragment.viewModel.updateCardContent(cardContent.id.toString(), cardContent)
                        .onSuccess(
                            ThumbnailUpdatedCoroutine(fragment)
                        )
                        .onError(
                            ThumbnailUpdateErrorHandler(
                                fragment,
                                binding
                            )
                        )
                        .launchIn(fragment.lifecycleScope)
                }
            }
        } else {
            val imageUri = fragment.imageUri
            if (imageUri == null) {
                fragment.submitCard(null)
            } else {
                UriPathUtils.getFilePath(fragment.requireContext(), imageUri)?.let { path ->
                    fragment.uploadImage(File(path), UpdateEmailTitleLambda(fragment))
                }
            }
        }
    }
}
