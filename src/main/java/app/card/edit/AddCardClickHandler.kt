package app.card.edit

import android.view.View
import app.analytics.FeatureTag
import app.config.AppConfig
import app.config.ConfigKey
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment
import com.lanvirix.android.snapcard.ui.paywall.PaywallState

class AddCardClickHandler(
        private val fragment: CardEditFragment
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // Falls back to a limit of 1 when the config or the value is missing.
        val freeCreateCardLimit = AppConfig.getInstance()?.getConfigValue(ConfigKey.FREE_LIMIT_CREATE_CARD, Int::class.javaObjectType) ?: 1
        // With limit 1 and two cards, the paywall is shown. A null paywall state goes to the else
        // branch.
        if (PaywallState.Companion.getInstance()?.enabled == false && fragment.cards.size > freeCreateCardLimit) {
            // Trigger paywall feature: limit card create
            (fragment.activity as? BaseActivity)?.let {
                it.observer.requestPurchased(FeatureTag.LIMIT_CARD, CreateCardDialogLauncher(fragment))
            }
        } else {
            (fragment.activity as? CardEditActivity)?.newCard = true
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
