package adapters

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to a Kotlin function.
 */
class SuccessListenerAdapter<T>(private val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        callback(result)
    }
}
