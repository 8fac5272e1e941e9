/*
 * Shows the country picker dialog when tapped.
 */
package app.signup

import android.view.View
import app.auth.flow.SelectCountryDialogFragment

class ShowDialogClickListener(private val fragment: SignUpPhoneFragment) :
        (View) -> Unit {
        override fun invoke(p1: View) {
            // The child manager ties the dialog to the phone fragment's lifecycle, and the class
            // name serves as its tag.
            SelectCountryDialogFragment().show(
                fragment.childFragmentManager,
                SelectCountryDialogFragment::class.java.name
            )
        }
    }
