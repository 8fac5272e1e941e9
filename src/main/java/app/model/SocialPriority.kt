/*
 * Serializable pairing of a nullable card icon id with a mutable nullable priority.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SocialPriority(
    val cardSocialIconId: String? = null,
    var priority: Int? = null
)
