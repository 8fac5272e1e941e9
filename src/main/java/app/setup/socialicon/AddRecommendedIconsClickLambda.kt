/*
 * Click handler that merges the fragment's selected icons into the view model and then closes the
 * screen. Each icon whose value is not already present is appended to the view model's icon list
 * and gets a matching request. Each added icon is also reported back through the activity result
 * extras and a fragment result.
 */
package app.setup.socialicon

import android.os.Bundle
import android.view.View
import app.card.request.CardSocialIconRequest
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2

class AddRecommendedIconsClickLambda(private val fragment: AddSocialIconFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.selectedIcons.forEach { icon ->
            val existing = fragment.viewModel.socialIcons.find { it.value == icon.value }
            if (existing == null) {
                val newIndex = fragment.viewModel.socialIcons.size
                // Adding at index `size` appends to the end, so the new icon follows any existing
                // ones.
                fragment.viewModel.socialIcons.add(newIndex, icon)
                fragment.viewModel.socialIconRequests.add(
                    CardSocialIconRequest(
                        value = icon.value,
                        socialIcon = icon.id
                    )
                )

                // Each added icon overwrites the activity result, so after several additions only
                // the last icon is carried in it.
                fragment.activity?.setResultWithExtras(SetResultSocialIconLambda(icon))

                fragment.activity?.supportFragmentManager?.setFragmentResult("REQUEST_ADD_SOCIAL", Bundle())
            }
        }

        // The back press runs even when every selected icon was a duplicate and nothing was added.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}
