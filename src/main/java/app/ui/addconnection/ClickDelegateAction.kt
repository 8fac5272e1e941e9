/*
 * Click handler that sends every click to the fragment's pickImage, whichever view was clicked.
 */
package app.ui.addconnection

import android.view.View
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment

class ClickDelegateAction(private val fragment: AddConnectionFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.pickImage()
    }
}
