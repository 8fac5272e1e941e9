package app.ui

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Moves [view] up with the keyboard while it animates in and out, so the view stays just above it.
 * Only the part of the keyboard higher than the system bars moves the view.
 */
class InsetsTranslationCallback(private val view: View) :
    WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.translationY = -(ime.bottom - bars.bottom).coerceAtLeast(0).toFloat()
        return insets
    }
}
