package app.editcontent

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SocialIconTouchListener(val host: CardContentAdapter, val item: RecyclerView.ViewHolder) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        // Dragging starts as soon as the handle is pressed or released.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            host.mItemTouchHelper.startDrag(this.item)
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
        // handles it.
        return false
    }
}
