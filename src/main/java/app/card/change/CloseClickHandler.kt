/*
 * A click handler that dismisses the card switch dialog fragment it was built with.
 */
package app.card.change

import android.view.View

class CloseClickHandler(private val fragment: CardSwitchDialogFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        this@CloseClickHandler.fragment.dismiss()
    }
}
