/*
 * Finishes the social-icon step. It stores the chosen icon requests on the profile, marks the
 * profile primary with priority 0, and asks the setup activity to move on.
 */
package app.setup.socialicon

import android.view.View
import app.card.request.CardSocialIconRequest
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity
import com.lanvirix.android.snapcard.ui.setup.social.SocialIconFragment

class ContinueClickHandler(val fragment: SocialIconFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.profile.cardSocialIconRequests =
            fragment.viewModel.socialIconRequests
                .ifEmpty {
                    fragment.viewModel.socialIconRequests.apply {
                        add(
                            element =
                                CardSocialIconRequest(socialIcon = fragment.viewModel.socialIcons[0].id),
                        )
                        add(
                            element =
                                CardSocialIconRequest(socialIcon = fragment.viewModel.socialIcons[1].id),
                        )
                        add(
                            element =
                                CardSocialIconRequest(socialIcon = fragment.viewModel.socialIcons[2].id),
                        )
                    }
                }
        fragment.viewModel.profile.primaryEnabled = true
        fragment.viewModel.profile.priority = 0
        (fragment.activity as? SetupProfileActivity)?.goToNextStep()
    }
}
