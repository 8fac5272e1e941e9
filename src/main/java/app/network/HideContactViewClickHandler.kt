/*
 * On click, writes false under KEY_IS_SHOW_ACCESS_CONTACT_VIEW with a synchronous commit and hides
 * groupContact. These are the same steps ContactPermissionResultHandler takes on a grant.
 */
package app.network

import android.view.View
import app.ui.util.setGone

internal class HideContactViewClickHandler(private val fragment: NetworkFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        with(fragment.viewModel.appPreferences.sharedPreferences.edit()) {
            putBoolean("KEY_IS_SHOW_ACCESS_CONTACT_VIEW", false)
            commit()
        }
        fragment.binding.groupContact.setGone()
    }
}
