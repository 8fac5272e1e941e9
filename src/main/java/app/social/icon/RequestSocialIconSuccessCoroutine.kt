/*
 * Success callback that shows the social section, appends the icons to the fragment's two lists
 * and refreshes both adapters.
 */
package app.social.icon

import app.ui.util.setVisible
import app.model.SocialIcon

class RequestSocialIconSuccessCoroutine(private val fragment: AddSocialIconFragment) : suspend (List<SocialIcon>) -> Unit {
    override suspend fun invoke(it: List<SocialIcon>) {
        fragment.binding.grSocial.setVisible()
        // Only icons whose recommended flag is true join this list, and a null flag counts as not
        // recommended.
        fragment.recommendedIcons.addAll(it.filter { icon -> icon.recommended == true })
        fragment.allIcons.addAll(it)
        fragment.binding.recyclerViewRecommend.adapter?.notifyDataSetChanged()
        fragment.binding.recyclerViewAllSocial.adapter?.notifyDataSetChanged()
    }
}
