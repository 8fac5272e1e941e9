/*
 * Turns the keyboard's Done action on the search field into a fresh search that starts from the
 * first page of the fragment's results.
 */
package app.cardedit.background

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(private val fragment: UnsplashDialogFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.page = 1
            fragment.searchPhotos()
            true
        } else {
            false
        }
    }
}
