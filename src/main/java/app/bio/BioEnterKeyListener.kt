/*
 * Hides the soft keyboard when Enter is pressed in the bio field and consumes that key.
 */
package app.bio

import android.view.KeyEvent
import android.view.View
import app.ui.binding.EditTextRowBinding
import app.ui.util.hideSoftKeyboard
import com.lanvirix.android.snapcard.ui.card.change.edit.bio.CardEditBioFragment

class BioEnterKeyListener(private val bioFragment: CardEditBioFragment, private val binding: EditTextRowBinding
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            bioFragment.activity?.let {
                it.hideSoftKeyboard(binding.root)
            }
            // Consumes Enter even without an attached activity; other keys return false and reach
            // the view.
            return true
        }
        return false
    }
}
