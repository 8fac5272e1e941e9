package app.setup.socialicon

import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2
import data.network.response.BaseResponse
import app.model.SocialIcon

class ShowRecommendedIconsCoroutine(private val fragment: AddSocialIconFragment2) {
    suspend operator fun invoke(result: BaseResponse<MutableList<SocialIcon>>) {
        fragment.binding.grSocial.setVisible()
        // Null data adds nothing, though the social group is still shown.
        val recommendations = result.data?.filter { it.recommended == true } ?: emptyList()
        // The lists are appended to without clearing, so each call adds the whole result again.
        fragment.recommendedIcons.addAll(recommendations)
        fragment.allIcons.addAll(result.data ?: emptyList())
        fragment.binding.recyclerView2.adapter?.notifyDataSetChanged()
        fragment.binding.recyclerViewAllSocial.adapter?.notifyDataSetChanged()

    }

}
