/*
 * Serializable pair of an optional social icon and its value, both defaulting to null.
 */
package app.card.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lanvirix.android.snapcard.data.network.request.SocialIconData")
data class SocialIconData(val socialIcon: String? = null, val value: String? = null)
