/*
 * Writes the response's URI into the card's profile URL text and highlights it; a null data or uri
 * highlights an empty string.
 */
package app.card.fragment

import com.lanvirix.android.snapcard.R
import data.network.response.BaseResponse
import app.model.Card
import app.ui.util.highlightSubstring

internal fun CardFragment.CardFragmentUrlUpdateContinuation(response: BaseResponse<Card>) {
  binding.tvProfileUrl.text =
    getString(R.string.card_profile_url, response.data?.uri)
  binding.tvProfileUrl.highlightSubstring(response.data?.uri.orEmpty())
}
