/*
 * Serializable request body with an optional list of content priorities, which defaults to null
 * when absent.
 */
package app.card.request

import app.model.ContentPriority
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lanvirix.android.snapcard.data.network.request.SocialPrioritiesRequest")
data class SocialPrioritiesRequest(val priorities: List<ContentPriority>? = null)
