/*
 * Bundles an optional card summary with an optional list of link taps for serialization, and a
 * missing key decodes as null.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cardLinkList property is read from and written under the key cardLinkTapSummary.
 */
@Serializable
@SerialName("com.lanvirix.android.snapcard.data.models.InsightSummaryData")
data class InsightSummaryData(
    val cardSummary: CardSummary? = null,
    @SerialName("cardLinkTapSummary")
    val cardLinkList: List<CardLinkTap>? = null
) {
    override fun toString(): String = buildString {
        append("InsightSummaryData(cardSummary=")
        append(cardSummary)
        append(", cardLinkList=")
        append(cardLinkList)
        append(")")
    }
}
