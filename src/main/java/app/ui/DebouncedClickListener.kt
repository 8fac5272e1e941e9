package app.ui

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to [onClick] unless it comes within [interval] ms of the last click passed on,
 * so a quick double tap acts once.
 */
class DebouncedClickListener(
    private val interval: Long,
    private val onClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        lastClickTime = now
        onClick.invoke(v)
    }
}
