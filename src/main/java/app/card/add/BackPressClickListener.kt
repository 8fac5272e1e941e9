/*
 * Turns a click into a back press on the host activity, if it is attached.
 */
package app.card.add

import android.view.View

class BackPressClickListener(
    private val fragment: CardAddEmailFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
