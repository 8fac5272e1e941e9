package callback

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide request listener reduced to its outcome: a loaded resource goes to [onResult], a failed
 * load to [onEmpty]. It never consumes the event, so Glide still puts the image (or its error
 * drawable) into the target.
 */
interface ResultCallback<T> : RequestListener<T> {
    fun onResult(result: T)

    fun onEmpty()

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean,
    ): Boolean {
        onEmpty()
        return false
    }

    override fun onResourceReady(
        resource: T & Any,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onResult(resource)
        return false
    }
}
