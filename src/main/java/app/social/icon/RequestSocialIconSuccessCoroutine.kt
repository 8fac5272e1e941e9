package app.social.icon

import app.ui.util.setVisible
import app.model.SocialIcon
import data.network.response.BaseResponse

class RequestSocialIconSuccessCoroutine(private val fragment: AddSocialIconFragment) : suspend (BaseResponse<List<SocialIcon>>) -> Unit {
    override suspend fun invoke(it: BaseResponse<List<SocialIcon>>) {
        fragment.binding.grSocial.setVisible()
        // Null data adds nothing; only icons whose recommended flag is exactly true go here.
        fragment.recommendedIcons.addAll(it.data?.filter { icon -> icon.recommended == true } ?: emptyList())
        fragment.allIcons.addAll(it.data ?: emptyList())
        // Lists are appended to, not replaced, so each adapter is told everything changed.
        fragment.binding.rvRecommended.adapter?.notifyDataSetChanged()
        fragment.binding.rvAll.adapter?.notifyDataSetChanged()
    }
}
