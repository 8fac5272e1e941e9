package app.ui.appearance

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import app.model.IconOption
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceActivity

/**
 * Answer of the change-icon dialog. Confirmed: the launcher entry of the new icon (the
 * activity-alias named by its crsName) is enabled, the current one disabled, and the choice is
 * stored under KEY_APP_ICON_SELECTED, which the screen reads. Declined: the grid shows the stored
 * icon again.
 */
class IconChangeConfirmAction(
    val activity: AppearanceActivity,
    val position: Int,
    val newIcon: IconOption,
    val currentIcon: IconOption
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed && newIcon != currentIcon) {
            val packageManager = activity.packageManager
            packageManager.setComponentEnabledSetting(
                ComponentName(activity, activity.packageName + "." + newIcon.crsName),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                ComponentName(activity, activity.packageName + "." + currentIcon.crsName),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            activity.viewModel.localRepository.sharedPreferences.edit()
                .putInt("KEY_APP_ICON_SELECTED", position).commit()
        } else if (!confirmed) {
            val adapter = activity.findViewById<RecyclerView>(R.id.recyclerViewAppIcon).adapter as? AppIconAdapter
            adapter?.selectedIndex = activity.viewModel.selectedIconIndex
            adapter?.notifyDataSetChanged()
        }
    }
}
