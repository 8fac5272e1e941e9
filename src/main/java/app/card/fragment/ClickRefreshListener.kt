/*
 * Click handler that delegates to the owner's onAddContentClicked and ignores the clicked view.
 */
package app.card.fragment

import android.view.View

internal class ClickRefreshListener(private val owner: CardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.onAddContentClicked()
    }
}
