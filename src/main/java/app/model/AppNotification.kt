package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A notification of one card (GET cards/{cardId}/notifications): who connected (connectUser,
 * populated), what happened, whether it was read and when (createdAt, ISO 8601). The wire name
 * "_id" maps to id. relativeTime, dayType and positionType are set by the list screens for
 * display and never travel.
 */
@Serializable
data class AppNotification(
    @SerialName("_id") val id: String? = null,
    val card: String? = null,
    val connectUser: User? = null,
    val type: String? = null,
    val title: String? = null,
    val body: String? = null,
    var read: Boolean? = null,
    val createdAt: String? = null,
    @Transient val relativeTime: String? = null,
    @Transient val dayType: DateFilter? = null,
    @Transient var positionType: Int = 0,
)
