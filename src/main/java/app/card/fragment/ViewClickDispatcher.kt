/*
 * Ignores the passed view and forwards every call to the fragment's onAddContentClicked.
 */
package app.card.fragment

import android.view.View

class ViewClickDispatcher(private val fragment: CardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onAddContentClicked()
    }
}
