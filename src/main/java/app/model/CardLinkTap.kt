/*
 * Serializable link-tap record; the id maps to the "_id" key, and every field defaults to null
 * when absent.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardLinkTap(
    @SerialName("_id")
    val id: String? = null,

    val totalAmount: Int? = null,

    val linkUrl: String? = null,

    val linkTitle: String? = null
) {

    companion object {}
}
