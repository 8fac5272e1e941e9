/*
 * Opens SelectCountryDialogFragment through the fragment's parent fragment manager, tagged with
 * the dialog's fully qualified class name.
 */
package app.setup.socialicon

import android.view.View
import app.auth.flow.SelectCountryDialogFragment
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment

class ShowSocialDialogClickHandler(val fragment: AddSocialIconFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        SelectCountryDialogFragment().show(
            fragment.parentFragmentManager,
            SelectCountryDialogFragment::class.java.name,
        )
    }
}
