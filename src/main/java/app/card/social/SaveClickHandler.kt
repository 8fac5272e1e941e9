/*
 * Saves the social settings of the card. It copies the chosen placement and icon list into
 * cardData, converts cardData to a request and runs updateCard through the view model's loading
 * and error wrappers. The flow is collected in the fragment's lifecycle scope, and nothing is sent
 * when cardData is null.
 */
package app.card.social

import android.view.View
import app.model.toCardRequest
import androidx.lifecycle.lifecycleScope
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment
import kotlinx.coroutines.flow.launchIn

class SaveClickHandler(val fragment: CardEditSocialFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    val binding = fragment
    // Placement is written only when it differs from the value the screen was opened with. For
    // example, "top" against an argument of "bottom" is written, and "top" against "top" is not.
    if (binding.iconPlacement != binding.arguments?.getString("ARG_SOCIAL_ICON_PLACEMENT")) {
      binding.cardData?.socialIconPlacement = binding.iconPlacement
    }
    binding.cardData?.cardSocialIcon = binding.cardSocialIcons
    binding.cardData?.let {
      val viewModel = binding.cardEditViewModel
      val cardId = binding.cardId
      val card = it.toCardRequest()
      viewModel.networkRepository.updateCard(cardId, card)
        .withLoading(viewModel)
        .withErrorHandling(viewModel)
        .onSuccess { UpdatePlacementCoroutine(binding, null).invoke(it, null) }
        .onError(SocialPlacementCoroutine(binding))
        .launchIn(binding.lifecycleScope)
    }
  }
}
