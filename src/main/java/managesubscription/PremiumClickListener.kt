package managesubscription

import android.view.View
import app.analytics.FeatureTag
import app.ui.managesubscription.ManageSubscriptionRefreshAction
import com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity

/**
 * Premium: the paywall (skipped when premium is already on); when it closes the screen's result
 * becomes RESULT_OK so the settings tab refreshes.
 */
class PremiumClickListener(private val activity: ManageSubscriptionActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.observer.requestPurchased(FeatureTag.SETTING) { ManageSubscriptionRefreshAction(activity).invoke(it) }
    }
}
