/*
 * Closes the bio editing screen by sending a back press through the hosting activity's dispatcher.
 */
package app.bio

import android.view.View
import com.lanvirix.android.snapcard.ui.card.change.edit.bio.CardEditBioFragment

class BioBackClickListener(private val bioFragment: CardEditBioFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {
        bioFragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
