/*
 * Touch listener for a row's image that starts a drag on press or release, performs a click on
 * every event, and never consumes the event.
 */
package app.card.social

import android.view.MotionEvent
import android.view.View

class HolderTouchListener(
    val owner: SocialIconEditAdapter,
    val holder: SocialIconEditAdapter.SocialIconViewHolder,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            owner.touchHelper.startDrag(holder)
        }
        // Returning false lets the view and other handlers still get the event.
        return false
    }
}
