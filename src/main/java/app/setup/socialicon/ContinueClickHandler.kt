package app.setup.socialicon

import android.view.View
import app.card.request.CardSocialIconRequest
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity
import com.lanvirix.android.snapcard.ui.setup.social.SetupSocialIconFragment

class ContinueClickHandler(val fragment: SetupSocialIconFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.request.cardSocialIconRequests =
            fragment.viewModel.selectedRequests
                .ifEmpty {
                    // apply adds into selectedRequests itself, so the defaults remain selected
                    // afterwards.
                    fragment.viewModel.selectedRequests.apply {
                        add(
                            element =
                                CardSocialIconRequest(socialMediaType = fragment.viewModel.icons[0].id, socialMediaTypeName = fragment.viewModel.icons[0].name),
                        )
                        add(
                            element =
                                CardSocialIconRequest(socialMediaType = fragment.viewModel.icons[1].id, socialMediaTypeName = fragment.viewModel.icons[1].name),
                        )
                        add(
                            element =
                                CardSocialIconRequest(socialMediaType = fragment.viewModel.icons[2].id, socialMediaTypeName = fragment.viewModel.icons[2].name),
                        )
                    }
                }
        // These flags are set after the request list and before navigating; a host that is not
        // SetupProfileActivity keeps them without moving on.
        fragment.viewModel.request.primaryEnabled = true
        fragment.viewModel.request.priority = 0
        (fragment.activity as? SetupProfileActivity)?.goToNextStep()
    }
}
