package app.ui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object LayoutInflaterUtil {
    /**
     * Inflates [layout] with the inflater of [view]'s context; with [attachToRoot] false, [root]
     * only supplies the layout params.
     */
    fun inflate(view: View, @LayoutRes layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(view.context).inflate(layout, root, attachToRoot)
}
