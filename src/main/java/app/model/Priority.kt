/*
 * Serializable pairing of an optional card id with a mutable optional priority.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lanvirix.android.snapcard.data.models.Priority")
data class Priority(
    val cardId: String? = null,
    var priority: Int? = null
)
