/*
 * Holds one social icon of a card as decoded from backend JSON, and lets it travel between Android
 * components as a Parcelable.
 */
package data.network.response

import android.os.Parcelable
import app.model.SocialIcon
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON decode as null.
 */
@Parcelize
@Serializable
data class CardSocialIconResponse(
    @SerialName("_id")
    val id: String? = null,

    @SerialName("card")
    val cardId: String? = null,

    val socialIcon: SocialIcon? = null,

    var value: String? = null,

    var hided: Boolean? = null,

    var priority: Int? = null
): Parcelable
