/*
 * Opens the fragment's account sheet on any click; the clicked view is ignored.
 */
package app.card.fragment

import android.view.View

internal class CardFragmentClickHandler(private val fragment: CardFragment) :
    (View) -> Unit {
    override fun invoke(item: View) {
        fragment.showAccountSheet()
    }
}
