package data.network.response

import app.card.request.CardSocialIconRequest

/**
 * Sends only the icon's id; a null socialIcon gives a null request field.
 */
fun CardSocialIconResponse.toCardSocialIconRequest() =
    CardSocialIconRequest(
        id = this.id,
        cardId = this.cardId,
        hided = this.hided,
        socialIcon = this.socialIcon?.id,
        value = this.value,
        priority = this.priority
    )

fun List<CardSocialIconResponse>.toListCardSocialIconRequest(): MutableList<CardSocialIconRequest> {
    return this.map {
        it.toCardSocialIconRequest()
    }.toMutableList()
}
