package com.lanvirix.android.snapcard.ui.scan

import android.app.Activity
import com.lanvirix.android.snapcard.R

/**
 * The scan screen's closing animation, set as it opens: it comes up from the bottom (the
 * launcher's slide-in-up) and, when finished, leaves downwards (see overrideEnterDown).
 */
fun Activity.overridePopExit() {
    overridePendingTransition(R.anim.slide_in_up, R.anim.nothing)
}
