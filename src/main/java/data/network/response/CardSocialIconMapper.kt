package data.network.response

import app.card.request.CardSocialIconRequest

/**
 * A card's social icon as the backend sends it, turned into the form it is saved in: the icon is
 * sent by its id.
 */
object CardSocialIconMapper {

    fun toCardSocialIconRequest(icon: CardSocialIconResponse): CardSocialIconRequest =
        CardSocialIconRequest(
            id = icon.id,
            cardId = icon.cardId,
            socialIcon = icon.socialIcon?.id,
            value = icon.value,
            hided = icon.hided,
            priority = icon.priority,
        )

    fun toListCardSocialIconRequest(icons: List<CardSocialIconResponse>): List<CardSocialIconRequest> =
        icons.map(::toCardSocialIconRequest)
}
