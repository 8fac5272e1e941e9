/*
 * Forwards a click to the host activity's back-press dispatcher, and does nothing when the
 * fragment is detached.
 */
package app.cardadd.header

import android.view.View

class BackPressClickListener(private val cardAddHeader: CardAddHeaderFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        cardAddHeader.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
