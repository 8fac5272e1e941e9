package app.ui.util

import android.view.View

/** Shows the view, fading it in from transparent. */
fun View.fadeVisible() {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(200L).start()
}

/** Fades the view out, then takes it out of the layout. */
fun View.fadeGone() {
    animate().cancel()
    animate().alpha(0f).setDuration(200L).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}
