package app.insight

import app.analytics.FeatureTag

/** Where the paywall is opened from; each names the feature it sells. */
enum class PaywallEvent(val feature: FeatureTag) {
    FROM_INSIGHT(FeatureTag.INSIGHT),
}

/**
 * Opens the paywall for event's feature through the host's paywall manager (none: nothing
 * happens). After it closes, CheckPaywallHandler refreshes the tabs when the user is premium, then
 * onClosed runs.
 */
fun InsightFragment.showPaywallIf(event: PaywallEvent, onClosed: () -> Unit) {
    paywallController?.requestPurchased(event.feature) {
        CheckPaywallHandler(this).invoke(it)
        onClosed()
    }
}

/** What a tap on a recent notification row asks for. */
enum class RecentNotficationActionType {
    OPEN_CARD,
}
