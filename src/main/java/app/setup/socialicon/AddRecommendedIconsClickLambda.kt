package app.setup.socialicon

import android.os.Bundle
import android.view.View
import app.card.request.CardSocialIconRequest
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2

class AddRecommendedIconsClickLambda(private val fragment: AddSocialIconFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.selectedIcons.forEach { icon ->
            val existing = fragment.viewModel.choices.find { it.value == icon.value }
            if (existing == null) {
                // Index equals the current size, so the icon is appended at the end.
                val newIndex = fragment.viewModel.choices.size
                fragment.viewModel.choices.add(newIndex, icon)
                fragment.viewModel.selections.add(
                    CardSocialIconRequest(
                        label = icon.value,
                        socialprofileId = icon.id
                    )
                )

                // The result is set once per newly added icon, so the last one added wins.
                fragment.activity?.setResultWithExtras(SetResultSocialIconLambda(icon))

                fragment.activity?.supportFragmentManager?.setFragmentResult("REQUEST_ADD_SOCIAL", Bundle())
            }
        }

        // Back is pressed even when no icon was added.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}
