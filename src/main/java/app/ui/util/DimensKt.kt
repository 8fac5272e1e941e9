package app.ui.util

import android.content.res.Resources

/**
 * This many dp in pixels at the screen's density, rounded down.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
