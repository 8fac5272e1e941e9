package app.enjoy.dialog

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import eg.ReviewInfo
import eg.ReviewManager
import eg.ReviewManagerImpl
import eg.ReviewResultReceiver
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
                val mgr = manager as ReviewManagerImpl
                // Launches the review flow through the Play Core dialog activity, unless the review is a no-op.
                val flow: Task<Void> = if (review.isNoOp) {
                    Tasks.forResult<Void>(null)
                } else {
                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", review.pendingIntent)
                    intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                    val source = TaskCompletionSource<Void>()
                    // Only the receiver holds this source, so the listeners below fire only once
                    // it completes the source.
                    intent.putExtra("result_receiver", ReviewResultReceiver(mgr.handler, source))
                    activity.startActivity(intent)
                    source.task
                }
                // Attached on both branches; a no-op review's task is already complete, so these
                // listeners run at once.
                flow.addOnCanceledListener(CancelListenerAdapter(owner, 4))
                flow.addOnCompleteListener(FlagResetListener(owner))
            }
        }

    }

}
