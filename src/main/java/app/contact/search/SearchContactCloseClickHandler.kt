/*
 * Close button handler that sends the click to the activity's back-press dispatcher.
 */
package app.contact.search

import android.view.View
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity

class SearchContactCloseClickHandler(private val activity: SearchContactActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
