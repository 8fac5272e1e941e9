package app.ui.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Touching [view] or any view inside it, however deep, hides the keyboard; input fields are
 * skipped, so touching one still brings the keyboard up. Unlike hideKeyboardInSubviews, which
 * reaches only direct children, this walks the whole tree.
 */
fun Activity.hideKeyboardOnTouch(view: View?) {
    setHideKeyboardOnTouch(view)
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            hideKeyboardOnTouch(view.getChildAt(i))
        }
    }
}

// Its own JVM name: the extension above compiles to the same static signature.
@JvmName("hideKeyboardOnTouchOf")
fun hideKeyboardOnTouch(activity: Activity, view: View?) = activity.hideKeyboardOnTouch(view)
