/*
 * Wraps an optional list of content priorities as a serializable payload.
 */
package app.card.request

import app.model.ContentPriority
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing priorities key decodes as null.
 */
@Serializable
@SerialName("com.lanvirix.android.snapcard.data.network.request.ContentPrioritiesRequest")
data class ContentPrioritiesRequest(
	val priorities: List<ContentPriority>? = null,
)
