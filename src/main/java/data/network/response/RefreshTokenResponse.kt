/*
 * Decodes a refreshed token pair, reading the access token from JSON key "token"; neither field
 * has a default.
 */
package data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RefreshTokenResponse(
    @SerialName("token")
    val accessToken: String?,
    val refreshToken: String?
)
