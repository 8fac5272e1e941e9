/*
 * Key listener on the search field that starts a search and hides the soft keyboard when Enter is
 * pressed.
 */
package app.contact.search

import android.view.KeyEvent
import android.view.View
import app.ui.binding.SearchResultsBinding
import app.ui.util.hideSoftKeyboard
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity

class SearchEnterKeyListener(
    private val activity: SearchContactActivity,
    private val binding: SearchResultsBinding
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down event counts, so one Enter press triggers one search and not two.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            activity.requestSearch()

            activity.hideSoftKeyboard(binding.editText)
        }
        // Returning false leaves the event unconsumed, so the view still handles the key itself.
        return false
    }
}
