/*
 * Decodes a reply whose one field, JSON "access_token", is null when missing.
 */
package data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OTPResponse(

    @SerialName("access_token")
    val accessToken: String? = null,
)
