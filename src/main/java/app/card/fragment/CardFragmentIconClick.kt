package app.card.fragment

import android.view.View
import app.analytics.FeatureTag

/**
 * Handles paywall flow in the [CardFragment] when icon click is clicked.
 */
class CardFragmentIconClick(private val fragment: CardFragment) : Function1<View, Unit> {

  override fun invoke(it: View) {
    // Does nothing when paywallController is null; otherwise requests the ICON feature.
    fragment.paywallController?.requestPurchased(FeatureTag.ICON, RefreshMainActivityAction(fragment) as (Int) -> Unit)
  }
}
