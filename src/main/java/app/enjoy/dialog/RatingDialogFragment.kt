/*
 * Shows the enjoy dialog and reports the user's answer as a fragment result. btnYes sends
 * HAS_SHOW_RATING true and imgClose sends false, both under REQUEST_RATING, and each then
 * dismisses. The companion show registers a kind-0 FragmentResultListener on the given
 * FragmentManager before showing, so onShowRating receives that flag.
 */
package app.enjoy.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.binding.viewBinding
import app.ui.util.setOnDebouncedClickListener

/**
 * Dialog fragment for enjoy dialog.
 */
class RatingDialogFragment : EnjoyDialogFragmentBase() {
    val binding by viewBinding(DialogEnjoyBinder())

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.btnYes.setOnDebouncedClickListener {
            val result = Bundle()
            result.putBoolean(HAS_SHOW_RATING, true)
            setFragmentResult(REQUEST_RATING, result)
            dismiss()
        }

        binding.imgClose.setOnDebouncedClickListener {
            val result = Bundle()
            result.putBoolean(HAS_SHOW_RATING, false)
            setFragmentResult(REQUEST_RATING, result)
            dismiss()
        }
    }

    companion object {
        const val REQUEST_RATING = "request_has_show_rating_app"
        const val HAS_SHOW_RATING = "has_show_rating_app"

        fun show(
            supportFragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onShowRating: (Boolean) -> Unit
        ) {
            val dialog = RatingDialogFragment()
            // The listener is tied to lifecycleOwner, so results arrive only while that owner is
            // at least started. Registering again with the same key replaces the previous
            // listener.
            supportFragmentManager.setFragmentResultListener(
                REQUEST_RATING,
                lifecycleOwner,
                FragmentResultListener(callback = onShowRating, 0)
            )
            dialog.show(supportFragmentManager, RatingDialogFragment::class.java.simpleName)
        }
    }
}
