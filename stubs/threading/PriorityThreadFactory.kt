/*
 * Stand-in for a library thread factory under the name the app's merged app.tasks.TaskRunnable
 * (kind 3) uses: each thread it makes runs its task through TaskRunnable, which first sets the
 * factory's thread priority and, if any, its StrictMode thread policy.
 */
package threading

import android.os.StrictMode
import app.tasks.TaskRunnable
import java.util.concurrent.ThreadFactory

class PriorityThreadFactory(
    val priority: Int,
    val threadPolicy: StrictMode.ThreadPolicy?,
) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(TaskRunnable(this, r, 3))
}
