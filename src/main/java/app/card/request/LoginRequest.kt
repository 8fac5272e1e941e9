/*
 * Serializable request body that carries only the email address to log in with.
 */
package app.card.request

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String
)
