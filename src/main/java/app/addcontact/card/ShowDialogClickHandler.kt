/*
 * On click, creates a new country selection dialog and shows it in the fragment's child fragment
 * manager, tagged with its fully qualified class name.
 */
package app.addcontact.card

import android.view.View
import app.auth.flow.SelectCountryDialogFragment
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment

class ShowDialogClickHandler(private val addFragment: AddContactFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        SelectCountryDialogFragment()
            .show(
                this@ShowDialogClickHandler.addFragment.childFragmentManager,
                SelectCountryDialogFragment::class.java.name
            )
    }
}
