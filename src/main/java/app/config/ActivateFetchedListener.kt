/*
 * Runs the given callback when a boolean task completes, whatever its outcome or result value.
 */
package app.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ActivateFetchedListener(val activateFetched: () -> Unit) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        activateFetched()
    }
}
