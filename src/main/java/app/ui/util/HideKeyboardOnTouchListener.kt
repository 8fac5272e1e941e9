/*
 * On every touch it clears window focus, hides the keyboard and runs the callback. Returning false
 * leaves the touch to the view.
 */
package app.ui.util

import android.app.Activity
import android.view.MotionEvent
import android.view.View

class HideKeyboardOnTouchListener(
    val activity: Activity,
    val view: View,
    val onHideKeyboard: () -> Unit
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity.window.decorView.clearFocus()
        activity.hideSoftKeyboard(view = view)
        onHideKeyboard()
        return false
    }
}
