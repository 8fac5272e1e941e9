package app.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Receives an image resource once it is loaded, and hears when the load is cleared. As a Glide
 * request listener (`.listener(...)`) a loaded resource reaches [onResourceReady] and a failed load
 * [onLoadCleared]; the event is never consumed, so Glide still fills the target.
 */
interface ResourceListener<T> : RequestListener<T> {
    fun onResourceReady(resource: T)
    fun onLoadCleared()

    override fun onResourceReady(
        resource: T & Any,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onResourceReady(resource)
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean,
    ): Boolean {
        onLoadCleared()
        return false
    }
}
