package managesubscription

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity

/**
 * Cancel: subscriptions are cancelled in the Play Store, so this opens its subscriptions page for
 * the plan the screen shows (subscriptionText, the owned product id) and this app.
 */
class CancelClickListener(private val activity: ManageSubscriptionActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val uri = Uri.parse(
            "https://play.google.com/store/account/subscriptions?sku=" +
                activity.subscriptionText + "&package=" + activity.packageName
        )
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
