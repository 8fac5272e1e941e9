package app.dialog

import com.google.android.gms.tasks.Task

/**
 * Closes the frame once a task of any result type completes: [ImageProxyCloser] only needs to
 * know that the task finished.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Task<T>.addOnCompleteListener(closer: ImageProxyCloser): Task<T> =
    addOnCompleteListener { task -> closer.onComplete(task as Task<Any>) }
