/*
 * Click handler that shows the country selection dialog in the phone fragment's child fragment
 * manager, tagged with the dialog's class name.
 */
package app.auth.flow

import android.view.View
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment

class OpenDialogOnClick(private val phoneFragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        SelectCountryDialogFragment().show(phoneFragment.childFragmentManager, SelectCountryDialogFragment::class.java.name)
    }
}
