/*
 * Serializable login payload holding optional tokens and a platform; every field defaults to null,
 * so missing keys decode as null.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "id_token" fills idToken, while the key "idToken" fills tokenId; keep the two
 * apart.
 */
@Serializable
@SerialName("com.example.android.snapcard.data.models.AuthRequest")
data class AuthRequest(
    @SerialName("id_token")
    val idToken: String? = null,
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("idToken")
    val tokenId: String? = null,
    val platform: String? = null,
)
