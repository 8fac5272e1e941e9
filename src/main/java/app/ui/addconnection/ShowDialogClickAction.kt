/*
 * Click handler that opens a new country selection dialog on the fragment's parent fragment
 * manager, tagged with the dialog class's simple name.
 */
package app.ui.addconnection

import android.view.View
import app.auth.flow.SelectCountryDialogFragment
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment

class ShowDialogClickAction(private val fragment: AddConnectionFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        SelectCountryDialogFragment().show(fragment.parentFragmentManager, SelectCountryDialogFragment::class.java.simpleName)
    }
}
