/*
 * Applies an icon search response to the search screen, choosing one of three states after hiding
 * the keyboard. An empty query restores the full and recommended lists. A non-empty query with no
 * data shows the "no icon found" message. Otherwise the full list is replaced with the matches.
 */
package app.setup.socialicon

import app.model.SocialIcon
import app.ui.binding.SearchEmptyStateBinding
import app.ui.util.highlightSubstring
import app.ui.util.hideSoftKeyboard
import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2
import data.network.response.BaseResponse

class UpdateSearchResultsCoroutine(private val fragment: AddSocialIconFragment2, private val binding: SearchEmptyStateBinding) {
    suspend operator fun invoke(result: BaseResponse<MutableList<SocialIcon>>) {
        fragment.activity?.hideSoftKeyboard(fragment.binding.root)
        // An empty query is checked first, so the full list is reloaded even when the response
        // holds no data.
        if (binding.editText.text?.isEmpty() == true) {
            fragment.recommendedIcons.clear()
            fragment.allIcons.clear()
            // A null response body yields empty lists, not an error.
            val recommendations = result.data?.filter { it.recommended == true } ?: emptyList()
            fragment.recommendedIcons.addAll(recommendations)
            fragment.allIcons.addAll(result.data ?: emptyList())
            binding.recyclerViewRecommend.adapter?.notifyDataSetChanged()
            binding.recyclerViewAllSocial.adapter?.notifyDataSetChanged()
            binding.group1.setGone()
            binding.searchFound.setVisible()
            binding.recyclerViewAllSocial.setVisible()
        } else if (result.data.isNullOrEmpty()) {
            binding.textView2.text =
                fragment.getString(R.string.set_up_no_icon_found, binding.editText.text.toString())
            // The query text inside the message is highlighted.
            binding.textView2.highlightSubstring(binding.editText.text.toString())
            binding.group1.setVisible()
            binding.searchFound.setGone()
            binding.recyclerViewAllSocial.setGone()
        } else {
            binding.group1.setGone()
            binding.searchFound.setGone()
            binding.recyclerViewAllSocial.setVisible()
            // Only the full list is replaced here; the recommended list keeps its previous
            // contents.
            fragment.allIcons.clear()
            // The earlier branch already handled null data, so `result.data` is non-null at this
            // point.
            fragment.allIcons.addAll(result.data!!)
            binding.recyclerViewAllSocial.adapter?.notifyDataSetChanged()
        }
    }

}
