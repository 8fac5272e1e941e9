/*
 * Starts dragging its row from the handle on both press and release, and returns false so the
 * handle's own touch and click handling still runs.
 */
package app.card.edit

import android.view.MotionEvent
import android.view.View

class DragTouchListener(
    private val adapter: CardEditAdapter,
    private val viewHolder: CardEditAdapter.CardViewHolder
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.performClick()
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            adapter.itemTouchHelper.startDrag(viewHolder)
        }
        return false
    }
}
