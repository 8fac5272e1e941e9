/*
 * Saves the tapped theme mode's title under "KEY_MODE" and then applies it with setThemeMode.
 */
package app.ui.appearance

import app.model.ThemeMode
import app.ui.util.setThemeMode
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceActivity

class ModeSelectHandler(
    val activity: AppearanceActivity,
    val items: Array<ThemeMode>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val mode = items[position].title
        try {
            val preferences = activity.viewModel.localRepository
            val editor = preferences.sharedPreferences.edit()
            editor.putString("KEY_MODE", mode)
            // commit writes synchronously, so the stored mode is in place before it is applied; if
            // any step throws, the catch skips the steps after it.
            editor.commit()
            setThemeMode(mode)
        } catch (exception: Exception) {
            // A failed mode change is ignored
        }
    }

}
