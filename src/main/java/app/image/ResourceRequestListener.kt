package app.image

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Lets a [ResourceListener] hear how a Glide request ends: the loaded resource, or a cleared load
 * when it fails. The request still delivers the resource to its target.
 */
fun <T> RequestBuilder<T>.listener(resourceListener: ResourceListener<T>): RequestBuilder<T> =
    this.listener(object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
            resourceListener.onLoadCleared()
            return false
        }

        override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            resourceListener.onResourceReady(resource)
            return false
        }
    })
