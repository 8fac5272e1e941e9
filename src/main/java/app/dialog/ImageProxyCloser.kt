/*
 * Closes the held ImageProxy once a Play services Task completes, whether it succeeded or failed.
 */
package app.dialog

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ImageProxyCloser(
    private val imageProxy: ImageProxy
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        imageProxy.close()
    }
}
