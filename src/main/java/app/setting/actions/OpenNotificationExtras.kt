/*
 * Fills launch extras with the notification-open flag and the first element of the current card
 * change pair. An empty card id is written when no pair is set.
 */
package app.setting.actions

import android.os.Bundle
import app.card.change.CardChangeStatusLiveData

object OpenNotificationExtras : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        it.putBoolean("is_open_notification", true)
        val pair = CardChangeStatusLiveData.get().getCurrentPair()
        val cardId = pair?.first ?: ""
        it.putString("card_id", cardId)
    }
}
