package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An account as the backend answers it (users/me, users/by/..., the user of a login, the
 * connectUser of a notification). The wire name "_id" maps to id; primaryCard comes populated.
 * Every field defaults to null, so absent keys decode.
 */
@Serializable
data class User(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val username: String? = null,
    val avatar: Image2? = null,
    val primaryCard: Card? = null,
)
