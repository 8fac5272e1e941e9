package app.glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * The request options the app's image lists apply to a Glide load: the loaded image is kept in
 * the disk cache, as the app's other loads do.
 */
object GlideOptions {
    val defaultOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
}
