/*
 * Serializable pairing of an optional SocialIcon with a string value, both nullable by default.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionSocialIcon(
    val socialIcon: SocialIcon? = null,
    val value: String? = null
) {
    override fun toString(): String {
        return "ConnectionSocialIcon(socialIcon=$socialIcon, value=$value)"
    }
}
