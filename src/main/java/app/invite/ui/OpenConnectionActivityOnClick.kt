/*
 * Starts ConnectionActivity through the detail dialog's result launcher, with extras holding the
 * dialog's connection id and image URI.
 */
package app.invite.ui

import android.view.View
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity

class OpenConnectionActivityOnClick(val fragment: DetailContactDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireActivity throws if the fragment is not attached to an activity when the click
        // arrives.
        fragment.resultLauncher.launchActivityForResult(
            fragment.requireActivity(),
            ConnectionActivity::class.java,
            ConnectionExtrasBuilder(fragment)
        )
    }
}
