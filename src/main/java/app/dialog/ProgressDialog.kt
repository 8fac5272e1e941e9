/*
 * Shows a non-cancelable loading dialog whose progress view grows in from zero size over a
 * transparent, undimmed window. A companion flag shared by every instance turns later show calls
 * into no-ops until the shown instance is destroyed. show also falls back to a state-loss-tolerant
 * commit when a normal show fails.
 */
package app.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.widget.loading.ProgressView

class ProgressDialog : DialogFragment() {

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The layout inflated in onCreateView must contain progressView, or the !! throws.
        val progressView = (view.findViewById<ProgressView>(R.id.progressView))!!
        // Both axes go from 0 to 1 over 300 ms at the same time, so the indicator grows in at a
        // steady rate.
        val scaleXAnimator = ObjectAnimator.ofFloat(progressView, "scaleX", 0f, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(progressView, "scaleY", 0f, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }

        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            start()
        }
        progressView.finished = true
        progressView.invalidate()

        // Neither a back press nor an outside touch closes the dialog, so only code can dismiss
        // it.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

            isCancelable = false
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (showing.not()) {
            // If this instance is already added, a fragment under the same tag is removed before
            // showing again.
            if (isAdded) {
                val existingFragment = manager.findFragmentByTag(tag)
                if (existingFragment != null) {
                    manager.beginTransaction().remove(existingFragment).commit()
                }
            }
            // Set before showing, so a second call made while this one is in progress is ignored.
            showing = true
            try {
                // A normal commit throws once the host's state is saved; the fallback adds the
                // fragment with commitAllowingStateLoss instead.
                super.show(manager, tag)
            } catch (e: Exception) {
                manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.custom_progress_dialog, container, false)
    }

    override fun onDestroy() {
        // Clearing the flag here lets the next show call through.
        showing = false
        super.onDestroy()
    }

    companion object {
        /**
         * Volatile so a value written on one thread is seen by show calls on others.
         */
        @Volatile
        var showing = false
    }
}
