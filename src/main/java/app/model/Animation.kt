/*
 * Serializable animation record; each field defaults to null, so absent keys still decode.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Animation(
    @SerialName("_id")
    val id: String? = null,
    val name: String? = null,
    val value: String? = null,
    var isPremium: Boolean? = null,
    val priority: Int? = null,
    val animationRes: Int? = null,
) {

}
