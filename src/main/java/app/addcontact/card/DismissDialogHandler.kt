/*
 * Closes the screen by sending a back press to the host activity's dispatcher, so any registered
 * back callbacks run; if the host isn't a ComponentActivity, nothing happens.
 */
package app.addcontact.card

import android.view.View
import androidx.activity.ComponentActivity
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment

class DismissDialogHandler(private val addFragment: AddContactFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        (this@DismissDialogHandler.addFragment.activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }
}
