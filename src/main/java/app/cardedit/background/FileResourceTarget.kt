/*
 * Turns a Glide file download into one callback: a ready file is passed on as a file Uri, and a
 * failed load is passed on as null.
 */
package app.cardedit.background

import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class FileResourceTarget(private val onUriReady: (Uri?) -> Unit) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        onUriReady(Uri.fromFile(resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onUriReady(null)
    }

    /**
     * Clearing sends nothing to the callback.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
