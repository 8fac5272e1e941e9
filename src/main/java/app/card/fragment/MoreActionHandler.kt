package app.card.fragment

import android.os.Bundle

/**
 * The more-actions sheet's answer ("request_action_more_card"): the action picked, as its position
 * under "action_more_card_selected", carried out by CardActionHandler.
 */
class MoreActionHandler(private val fragment: CardFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        CardActionHandler(fragment)(bundle.getInt("action_more_card_selected", -1))
    }
}
