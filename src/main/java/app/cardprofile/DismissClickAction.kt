/*
 * Handles a click by sending a back press through the fragment activity's dispatcher, then calling
 * overrideEnterDown on that activity.
 */
package app.cardprofile

import android.view.View
import app.ui.util.overrideEnterDown
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment

class DismissClickAction(private val fragment: CardEditProfileFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        fragment.activity?.overrideEnterDown()
    }
}
