/*
 * Handles the keyboard Done action on the search field. It sends the lower-cased query to the view
 * model's search and then rewrites the fragment's icon lists and view visibility. If the field is
 * empty when the response arrives, both lists are refilled from the response. Otherwise, an empty
 * response shows a no-match message with the typed text highlighted, and a non-empty one replaces
 * only the full list. Done is consumed by returning true, and any other action returns false so
 * the system handles it.
 */
package app.social.icon

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.util.highlightSubstring
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import kotlinx.coroutines.flow.launchIn

class SearchEditorActionListener(
    val fragment: AddSocialIconFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }

        val bind = fragment.binding
        // Lower-cased search text wrapped as "/text/i"
        val query = "/${bind.edtSearch.text.toString().lowercase()}/i"

        fragment.viewModel
            .searchIcon(query)
            .onSuccess { response ->
                val data = response.data
                fragment.activity?.let { activity ->
                    activity.hideSoftKeyboard(bind.root)
                }

                // The field is read again when the response arrives rather than at submit time, so
                // if the user has edited the text since then, the branch follows the current text.
                if (bind.edtSearch.text?.isEmpty() == true) {
                    fragment.apply {
                        allIcons.clear()
                        recommendedIcons.clear()

                        // Only icons whose recommended is exactly true are kept here, so a null
                        // flag counts as not recommended. If data is null, both lists end up
                        // empty.
                        recommendedIcons.addAll(data?.filter { it.recommended == true } ?: listOf())
                        allIcons.addAll(data ?: listOf())
                    }

                    bind.recyclerViewRecommend.adapter?.notifyDataSetChanged()
                    bind.recyclerViewAllSocial.adapter?.notifyDataSetChanged()
                    bind.grEmpty.setGone()
                    bind.searchFound.setVisible()
                    bind.recyclerViewAllSocial.setVisible()
                } else {
                    when {
                        // A null response and an empty one both show the no-match state.
                        data.isNullOrEmpty() -> {
                            bind.tvResultDescEmpty.text = fragment.getString(
                                R.string.set_up_no_icon_found,
                                bind.edtSearch.text.toString()
                            )
                            bind.tvResultDescEmpty.highlightSubstring(
                                bind.edtSearch.text.toString()
                            )
                            bind.grEmpty.setVisible()
                            bind.searchFound.setGone()
                            bind.recyclerViewAllSocial.setGone()
                        }
                        else -> {
                            bind.grEmpty.setGone()
                            bind.searchFound.setGone()
                            bind.recyclerViewAllSocial.setVisible()

                            // Only the full list is replaced. The recommended list keeps its
                            // earlier contents while a search is shown.
                            fragment.allIcons.clear()
                            fragment.allIcons.addAll(data)

                            bind.recyclerViewAllSocial.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }.onError(SearchSocialIconErrorCoroutine(fragment = fragment))
            .launchIn(fragment.lifecycleScope)

        // Returning true marks the Done action as handled.
        return true
    }
}
