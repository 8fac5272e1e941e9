package app.enjoy.dialog

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import m4.CancelListenerAdapter

/**
 * Once the review info request completes, starts the review flow and ties its end back to the
 * owner's pending flag.
 */
class ReviewFlowListener(
    val manager: ReviewManager,
    val activity: FragmentActivity,
    val owner: InAppReview
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request, or a success with a null result, launches nothing.
        if (task.isSuccessful) {
            task.result?.let { review ->
                // Play's flow starts its dialog activity, unless the review is a no-op.
                val flow: Task<Void> = manager.launchReviewFlow(activity, review)
                // A no-op review's task is already complete, so these listeners run at once.
                flow.addOnCanceledListener(CancelListenerAdapter(owner, 4))
                flow.addOnCompleteListener(FlagResetListener(owner))
            }
        }

    }

}
