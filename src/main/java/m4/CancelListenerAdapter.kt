package m4

import app.enjoy.dialog.InAppReview
import com.google.android.gms.tasks.OnCanceledListener

/**
 * Cancel listener of the in-app review flow (kind 4): a cancelled flow leaves no review pending,
 * so another one may be requested.
 */
class CancelListenerAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnCanceledListener {
    override fun onCanceled() {
        (target as InAppReview).requested = false
    }
}
