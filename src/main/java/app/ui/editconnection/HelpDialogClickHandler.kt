/*
 * Click listener that opens a SelectCountryDialogFragment on the fragment's parent fragment
 * manager, tagged with the dialog's simple class name.
 */
package app.ui.editconnection

import android.view.View
import app.auth.flow.SelectCountryDialogFragment

internal class HelpDialogClickHandler(private val fragment: EditConnectionFragment) :(View) -> Unit{
    override fun invoke(view: View) {
        SelectCountryDialogFragment().show(fragment.parentFragmentManager,SelectCountryDialogFragment::class.java.simpleName)
    }
}
