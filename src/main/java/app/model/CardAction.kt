/*
 * Card actions, each pairing a title string with a title color that defaults to colorNeutral1;
 * only DELETE_CARD uses colorRed.
 */
package app.model

import com.lanvirix.android.snapcard.R

enum class CardAction(val titleRes: Int, val colorTitleRes: Int = R.color.colorNeutral1) {
    SHARE(R.string.share_card),
    DUPLICATE(R.string.duplicate_card),
    ADD_CARD_TO_GOOGLE_WALLET(R.string.add_card_to_google_wallet),
    SET_PRIMARY_CARD(R.string.set_primary_card),
    DELETE_CARD(R.string.delete_card, R.color.colorRed),
}
