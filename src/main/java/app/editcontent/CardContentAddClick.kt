/*
 * Handles taps on add-content: with a paywall state present but not enabled and the card at its
 * configured free content limit, it requests a purchase; otherwise it opens the content picker
 * with size extras.
 */
package app.editcontent

import android.view.View
import app.analytics.FeatureTag
import app.config.AppConfig
import app.config.ConfigKey
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment
import com.lanvirix.android.snapcard.ui.paywall.PaywallState

class CardContentAddClick(private val f: CardContentEditFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        // The free limit only applies when a paywall state exists and is not enabled
        if (PaywallState.Companion.getInstance()?.enabled == false) {
            // A missing config or value yields a limit of 0, which gates every tap here.
            val freeLimitContentCount = AppConfig.getInstance()?.getConfigValue(ConfigKey.FREE_LIMIT_ADD_CONTENT, Int::class.javaObjectType) ?: 0

            // Example: a limit of 5 with 5 items is gated.
            if (f.contentItems.size >= freeLimitContentCount) {
                f.paywallController?.requestPurchased(FeatureTag.LIMIT_CONTENT_CARD) { AddContentPaywallAction(f).invoke(it) }
                return
            }
        }

        f.cardPickerLauncher.launchActivityForResult(f.requireActivity(), CardAddContentActivity::class.java, SizeExtrasBuilder(f))
    }
}
