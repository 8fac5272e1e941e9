package ui.callbacks

import androidx.activity.result.ActivityResultCallback

/**
 * A result handed back to the screen that asked for it. It is an androidx ActivityResultCallback,
 * so a launcher can be registered with it; the result arrives in [onResult].
 */
interface OnResultCallback : ActivityResultCallback<Any?> {
    fun onResult(result: Any?)

    override fun onActivityResult(result: Any?) = onResult(result)
}
