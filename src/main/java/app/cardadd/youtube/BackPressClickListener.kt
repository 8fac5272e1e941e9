/*
 * Forwards a click as a back press to the host activity, and does nothing once the fragment is
 * detached.
 */
package app.cardadd.youtube

import android.view.View

class BackPressClickListener(private val fragment: CardAddYoutubeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
