/*
 * Forwards the click to the fragment's shareCard and ignores the clicked view.
 */
package app.setting.actions

class FragmentActionClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        fragment.shareCard()
    }
}
