/*
 * Click handler that shows the main activity's dialog, but only when the fragment is hosted by
 * MainActivity.
 */
package app.card.fragment

import android.view.View
import com.lanvirix.android.snapcard.ui.main.MainActivity

internal class MainActivityOpener(private val owner: CardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val fragment = owner
        val activity = fragment.activity
        // as? yields null when the fragment is detached or hosted elsewhere, so the click then
        // does nothing.
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.showDialog()
        }
    }
}
