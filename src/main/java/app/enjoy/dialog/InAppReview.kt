package app.enjoy.dialog

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import android.content.pm.PackageManager
import app.ui.LazyValue
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

/**
 * The in-app review dialog.
 */
class InAppReview {

    /**
     * True when the review request is already made and pending, false otherwise.
     */
    var requested: Boolean = false

    /**
     * @param [activity] the currently running activity, required by the flow.
     */
    fun requestReview(activity: FragmentActivity) {
        // Calls made while a request is pending are ignored; only FlagResetListener clears the
        // flag.
        if(!requested) {
            requested = true
            // The application context is preferred over the activity and is replaced by it only
            // when null.
            val context: Context = activity.applicationContext ?: activity
            // Play's review manager where the Play Store is installed; elsewhere its fake manager,
            // which completes both steps without showing anything.
            val manager: ReviewManager = if (hasPlayStore(context)) ReviewManagerFactory.create(context) else {
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", "Play Store app is either not installed or not the official version")
                }
                FakeReviewManager(context)
            }
            val task: Task<ReviewInfo> = manager.requestReviewFlow()
            task.addOnCompleteListener(ReviewFlowListener(manager, activity, this))
        }
    }

    private fun hasPlayStore(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.android.vending", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object factory : LazyValue<InAppReview>(::InAppReview)
}
