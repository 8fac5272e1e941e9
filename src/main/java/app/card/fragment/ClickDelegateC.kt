/*
 * Click handler that, like ClickDelegateB, opens the owner's share card activity.
 */
package app.card.fragment

import android.view.View

internal class ClickDelegateC(private val owner: CardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.openShareCardActivity()
    }
}
