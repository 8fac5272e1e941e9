package app.enjoy.dialog

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ui.LazyValue
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import eg.ReviewException
import eg.ReviewInfo
import eg.ReviewManagerImpl
import eg.ReviewRequestTask
import eg.ReviewService
import fg.PlayCoreLogger
import fg.ServiceBindRunnable
import fg.ServiceConnectionManager
import fg.ServiceTaskListener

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
            val manager = ReviewManagerImpl(ReviewService(context))
            val service = manager.service
            val logger = ReviewService.logger
            logger.info("requestInAppReview (%s)", service.packageName)
            val task: Task<ReviewInfo>
            if (service.connection == null) {
                if (Log.isLoggable("PlayCore", 6)) {
                    PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version")
                }
                // Without a service connection the task fails, and ReviewFlowListener then
                // launches nothing.
                task = Tasks.forException(ReviewException())
            } else {
                val source = TaskCompletionSource<ReviewInfo>()
                val connection: ServiceConnectionManager = service.connection
                val request = ReviewRequestTask(service, source, source)
                // The source is registered as pending before the bind is posted below.
                synchronized(connection.lock) {
                    connection.pendingTasks.add(source)
                    source.task.addOnCompleteListener(ServiceTaskListener(connection, source))
                }
                synchronized(connection.lock) {
                    // getAndIncrement returns the previous count, so a value above 0 means an
                    // earlier bind was counted; this only logs.
                    if (connection.bindCount.getAndIncrement() > 0) {
                        val connectionLogger = connection.logger
                        if (Log.isLoggable("PlayCore", 3)) {
                            PlayCoreLogger.format(connectionLogger.tag, "Already connected to the service.")
                        }
                    }
                }
                // The bind and the request run on the connection's handler, and the result arrives
                // through source.
                connection.handler.post(ServiceBindRunnable(connection, source, request))
                task = source.task
            }
            task.addOnCompleteListener(ReviewFlowListener(manager, activity, this))
        }
    }

    companion object : LazyValue<InAppReview>(::InAppReview)
}
