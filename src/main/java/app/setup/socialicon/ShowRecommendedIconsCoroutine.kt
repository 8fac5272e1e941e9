/*
 * Fills the fragment's recommended and full icon lists from a loaded result, shows the social
 * group, and refreshes both recycler views.
 */
package app.setup.socialicon

import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2
import app.model.SocialIcon

class ShowRecommendedIconsCoroutine(private val fragment: AddSocialIconFragment2) {
    suspend operator fun invoke(result: List<SocialIcon>) {
        fragment.binding.grSocial.setVisible()
        // `== true` treats a null `recommended` flag as not recommended.
        val recommendations = result.filter { it.recommended == true }
        // Both lists are appended to, not cleared, before adding the new icons.
        fragment.recommendedIcons.addAll(recommendations)
        fragment.allIcons.addAll(result)
        fragment.binding.recyclerViewRecommend.adapter?.notifyDataSetChanged()
        fragment.binding.recyclerViewAllSocial.adapter?.notifyDataSetChanged()

    }

}
