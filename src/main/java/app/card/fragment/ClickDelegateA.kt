/*
 * Click handler that forwards any view click to the owner's showPreviewDialog.
 */
package app.card.fragment

import android.view.View

internal class ClickDelegateA(private val owner: CardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.showPreviewDialog()
    }
}
