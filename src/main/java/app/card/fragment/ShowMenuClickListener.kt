/*
 * Ignores the passed view and shows the fragment's account sheet.
 */
package app.card.fragment

import android.view.View

class ShowMenuClickListener(private val fragment: CardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        this.fragment.showAccountSheet()
    }
}
