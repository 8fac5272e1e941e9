/*
 * On click, starts ConnectionActivity through the fragment's addConnectionLauncher, so the result
 * comes back to that launcher's callback.
 */
package app.addcontact.card

import android.view.View
import app.ui.util.launchActivityForResultWithDefaults
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity

class OpenConnectionClickHandler(private val addFragment: AddContactFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        this@OpenConnectionClickHandler.addFragment.addConnectionLauncher.launchActivityForResultWithDefaults(
            this@OpenConnectionClickHandler.addFragment.requireActivity(),
            ConnectionActivity::class.java
        )
    }
}
