/*
 * A click handler that dismisses the card switch dialog it belongs to.
 */
package app.card.change

import android.view.View

class DismissClickHandler(private val fragment: CardSwitchDialogFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        this@DismissClickHandler.fragment.dismiss()
    }
}
