package app.enjoy.dialog

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Resets the [InAppReview.requested] flag when the review flow wraps up.
 */
class FlagResetListener(val owner: InAppReview) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        // Runs on success, failure and cancellation alike, so another review can be requested
        // afterwards.
        owner.requested = false
    }
}
