/*
 * Click handler that opens the app's system settings page through the activity's settingsLauncher.
 */
package app.invite.actions

import android.view.View
import app.ui.util.openAppSettings
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class ToggleSelectionClick(val activity: InviteFriendActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.settingsLauncher.openAppSettings(activity)
    }
}
