/*
 * Gates card creation behind the paywall by comparing the number of existing cards with a remotely
 * configured free limit.
 */
package app.card.change

import android.view.View
import app.config.ConfigKey
import app.config.AppConfig
import app.analytics.FeatureTag
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.paywall.PaywallState

class CreateCardClickHandler(private val fragment: CardSwitchDialogFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Falls back to 1 when there is no config instance or no value. Example: with a limit of
        // 1, a non-premium user holding 2 cards gets the purchase prompt, while one holding 1 card
        // gets the create dialog, since 1 > 1 is false.
        val freeLimit = AppConfig
            .getInstance()
            ?.getConfigValue(ConfigKey.FREE_LIMIT_CREATE_CARD, Int::class.javaObjectType) ?: 1
        val premiumInfo = PaywallState.Companion.getInstance()
        // A missing PaywallState counts as premium, so without one the limit is never applied.
        val isPremium =
            premiumInfo == null || premiumInfo.enabled
        if (!isPremium && this@CreateCardClickHandler.fragment.cards.size > freeLimit)
        {
            (this@CreateCardClickHandler.fragment.activity as? BaseActivity)?.observer?.requestPurchased(
                FeatureTag.LIMIT_CARD,
                PremiumCheckAction(this@CreateCardClickHandler.fragment) as (Int) -> Unit
            )
        } else {
            this@CreateCardClickHandler.fragment.showCreateDialog()
        }
    }
}
