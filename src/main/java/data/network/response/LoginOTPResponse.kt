/*
 * Decodes a login reply into user, access token (JSON key "token") and refresh token, each null
 * when missing.
 */
package data.network.response

import app.model.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginOTPResponse(
    val user: User? = null,

    @SerialName("token")
    val accessToken: String? = null,

    val refreshToken: String? = null,

)
