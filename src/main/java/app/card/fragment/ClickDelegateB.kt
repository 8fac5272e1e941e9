/*
 * Click handler forwarding any view click to the owner's openShareCardActivity.
 */
package app.card.fragment

import android.view.View

internal class ClickDelegateB(private val owner: CardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.openShareCardActivity()
    }
}
