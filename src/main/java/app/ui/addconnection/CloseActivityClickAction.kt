/*
 * Click handler that passes the click to the hosting activity's back dispatcher, and does nothing
 * while the fragment has no activity.
 */
package app.ui.addconnection

import android.view.View
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment

class CloseActivityClickAction(private val fragment: AddConnectionFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
