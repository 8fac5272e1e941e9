/*
 * Holds a card-to-social-icon payload for kotlinx serialization; every field is nullable and
 * defaults to null, so any subset of fields can be set.
 */
package app.card.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from SerialName, so id maps to "_id" and cardId maps to "card".
 */
@Serializable
data class CardSocialIconRequest (
    @SerialName("_id") val id: String? = null,
    @SerialName("card") val cardId: String? = null,
    @SerialName("socialIcon") val socialIcon: String? = null,
    @SerialName("value") var value: String? = null,
    @SerialName("hided") var hided: Boolean? = null,
    @SerialName("priority") var priority: Int? = null,
)
