/*
 * Handles a tap on an app icon by asking for confirmation first. The tapped icon and the icon at
 * the view model's selectedIconIndex are both looked up. A confirm dialog is then shown whose
 * action is an IconChangeConfirmAction carrying the position and both icons, so the icon change
 * itself is left to that action.
 */
package app.ui.appearance

import app.card.ConfirmDialogFragment
import app.model.ConfirmData
import app.model.IconOption
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceActivity

class IconSelectHandler(
    val activity: AppearanceActivity,
    val items: Array<IconOption>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val newIcon = items[position]
        val currentIcon = items[activity.viewModel.selectedIconIndex]

        val confirmData = ConfirmData(
            R.string.change_app_icon_confirm_title,
            R.string.change_app_icon_confirm_desc,
            R.string.ok,
            R.string.cancel,
            R.color.colorPrimary
        )

        ConfirmDialogFragment.Companion.show(
            supportFragmentManager = activity.supportFragmentManager,
            lifecycleOwner = activity,
            confirmData = confirmData,
            onActionClicked = IconChangeConfirmAction(
                activity = activity,
                position = position,
                newIcon = newIcon,
                currentIcon = currentIcon
            )
        )
    }
}
