/*
 * Serializable request body carrying one required refresh token string, which cannot be null.
 */
package app.card.request

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(
    val refreshToken: String
)
