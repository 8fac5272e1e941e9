/*
 * Hides a template tile's progress bar when Glide finishes loading its image, whether the load
 * succeeds or fails, and leaves the rest of the result to Glide.
 */
package app.setup.template

import android.graphics.drawable.Drawable
import app.ui.util.setGone
import com.lanvirix.android.snapcard.databinding.ItemTemplateBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Holds the tile's binding so that both callbacks reach the same progress bar.
 */
class ProgressHidingImageListener(
    private val binding: ItemTemplateBinding,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        binding.progressBar.setGone()
        // Returning false means the event is not consumed, so the request's own failure handling
        // still runs.
        return false // Let Glide handle the error UI
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        binding.progressBar.setGone()
        return false // Let Glide handle setting the image
    }
}
