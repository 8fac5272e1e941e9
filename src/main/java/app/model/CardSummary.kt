/*
 * Card event counts read from uppercase keys; an absent key gives 0, while an explicit null stays
 * null.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardSummary(
    @SerialName("CONNECTION")
    val connectionCount: Int? = 0,

    @SerialName("LINK_TAP")
    val linkTapCount: Int? = 0,

    @SerialName("PAGE_VIEW")
    val pageViewCount: Int? = 0
) {

    companion object
}
