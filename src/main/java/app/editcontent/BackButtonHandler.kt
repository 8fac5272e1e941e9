/*
 * Click callback that hands a tap to the host activity's back handling.
 */
package app.editcontent

import android.view.View
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment

class BackButtonHandler(val fragment: CardContentEditFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Does nothing when the fragment has no activity.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
