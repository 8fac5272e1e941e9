/*
 * Forwards a view click to the host activity's back-press dispatcher, and does nothing when the
 * fragment has no activity.
 */
package app.card.link

import android.view.View

internal class BackPressClickAction(
    private val fragment: CardAddLinkFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
