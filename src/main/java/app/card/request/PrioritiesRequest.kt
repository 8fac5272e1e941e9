/*
 * Serializable request body holding an optional list of Priority values, null by default.
 */
package app.card.request

import app.model.Priority
import kotlinx.serialization.Serializable

@Serializable
data class PrioritiesRequest(
    val priorities: List<Priority>? = null
)
