/*
 * Shows a SelectCountryDialogFragment on click, in the fragment's parent manager, tagged with the
 * dialog's class name.
 */
package app.ui.social

import android.view.View
import app.auth.flow.SelectCountryDialogFragment

class OpenSocialDialogClickListener(private val fragment: EditSocialFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        SelectCountryDialogFragment().show(
            fragment.parentFragmentManager,
            SelectCountryDialogFragment::class.java.name
        )
    }
}
