/*
 * Applies the outcomes of several unrelated callbacks to the object the handler was built with.
 * Each override casts the stored owner to the one type that callback needs, so an instance only
 * works for the callback matching its owner, and any other call throws ClassCastException. The
 * largest path is the image-crop result. It stores the cropped URI on the background fragment,
 * clears solid and gradient choices, rewrites the pending request and first card layout to an
 * image background, restyles the preview, and republishes the URI as a fragment result.
 */
package app.preview

import android.app.Activity
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import actionmenu.ImageAction
import actionmenu.toMenuItem
import app.cardedit.background.BackgroundType
import app.cardedit.background.ClassicLayoutBackgroundFragment
import app.cardedit.background.GradientAdapter
import app.cardedit.background.SolidColorAdapter
import app.model.LayoutStyle
import app.network.NetworkFragment
import app.ui.util.setGone
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImage
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/** Forwards several unrelated callbacks to the object it was created for. */
@Suppress("DEPRECATION")
class CallbackHandler(private val owner: Any) : ActivityResultCallback<ActivityResult>,
    FragmentResultListener,
    androidx.arch.core.util.Function<Void?, Any?>, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Player.Listener> {

    /**
     * Does nothing for result codes other than success and the crop-error code, for example a
     * cancelled crop.
     */
    override fun onActivityResult(result1: ActivityResult) {
        val cropBackgroundFragment = owner as ClassicLayoutBackgroundFragment
        val result = result1
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result with a null URI changes nothing, so any earlier image choice
            // stays in place.
            val resultUri: Uri? = CropImage.getActivityResult(result.data).uri
            if (resultUri != null) {
                cropBackgroundFragment.pendingImageUri = resultUri
                val items = cropBackgroundFragment.viewModel.items
                // Adds the remove-image action only once, matched by ordinal, so repeated crops do
                // not add duplicate menu entries.
                if (items.none { it.ordinal == ImageAction.IMAGE_REMOVE.ordinal }
                ) items.add(ImageAction.IMAGE_REMOVE.toMenuItem())

                cropBackgroundFragment.binding.let { binding ->
                    val adapter1 = (binding.recyclerViewColor.adapter as? SolidColorAdapter)
                    // An index of -1 clears the highlighted swatch in both adapters, so no color
                    // or gradient looks selected next to the image; if an adapter is some other
                    // type, that step is skipped.
                    adapter1?.setSelectedIndex(-1)
                    val adapter2 = (binding.recyclerViewGradient.adapter as? GradientAdapter)
                    adapter2?.selectPosition(-1)
                    cropBackgroundFragment.setOutlineBackground(binding.viewImage)
                    // Clears the solid and gradient previews so only the image background remains
                    // visible.
                    binding.viewBackgroundGradient.setBackground(null)
                    binding.viewBackgroundSolid.setBackground(null)
                    binding.recyclerViewColor.setGone()
                    binding.recyclerViewGradient.setGone()
                    // With no pending request, the request update is skipped but the layout and
                    // view updates still run.
                    cropBackgroundFragment.viewModel.request?.run {
                        // Stores the lowercased toString of the enum constants, so saved values
                        // depend on how those enums render as text.
                        this.layout =
                            LayoutStyle.CLASSIC.toString().lowercase()
                        this.pageBackgroundColorValue = "#ffffff"
                        this.pageBackgroundGradientValue = null
                        this.pageBackground =
                            BackgroundType.IMAGE.toString().lowercase()
                    }

                    // Only the first card layout is switched to the image; with an empty list this
                    // step is skipped.
                    cropBackgroundFragment.viewModel.cardLayouts.firstOrNull()?.apply {
                        this.backgroundSolid = null
                        this.backgroundGradient = null
                        this.backgroundUrl = null
                        this.backgroundUri = cropBackgroundFragment.pendingImageUri
                        this.pageBackgroundType = BackgroundType.IMAGE
                    }

                    // Loads from the URI stored a few lines above, caching both original and
                    // transformed images on disk.
                    Glide.with(cropBackgroundFragment).load(
                        cropBackgroundFragment.pendingImageUri
                    ).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(binding.roundedImage)
                    binding.thirdView.background = ContextCompat.getDrawable(
                        cropBackgroundFragment.requireContext(),
                        R.drawable.bg_btn_radius_8
                    )
                    // The same neutral tint is applied to both the third view and the image view.
                    binding.thirdView.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                cropBackgroundFragment.requireContext(),
                                R.color.colorNeutral7
                            )
                        )
                    binding.imageView.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                cropBackgroundFragment.requireContext(),
                                R.color.colorNeutral7
                            )
                        )
                    // A listener registered for "REQUEST_COLOR" receives the URI as a string under
                    // "ARG_URI".
                    val bundle = Bundle()
                    bundle.putString("ARG_URI", cropBackgroundFragment.pendingImageUri.toString())
                    cropBackgroundFragment.setFragmentResult(
                        "REQUEST_COLOR",
                        bundle
                    )
                }
            }
        } else if (result.resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            // The crop library reports failures through its own result code, with the exception
            // carried in the result data.
            val error: java.lang.Exception? = CropImage.getActivityResult(result.data).error
            error.toString()
            Log.e("CallbackHandler", "Image crop failed", error)
        }
    }

    /**
     * Ignores the request key and bundle; any result triggers a connection request with the
     * fragment's current pending count.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val f = owner as NetworkFragment
        f.requestConnection(f.pendingCount)
    }

    /**
     * The input is ignored and the result is always null; the call only pushes the STREAMING state
     * to the owner.
     */
    override fun apply(ignore: Void?): Any? {
        val controller = owner as androidx.camera.view.a_2
        controller.a(PreviewView.StreamState.STREAMING)
        return null
    }

    /**
     * Returns whatever the owner's f() produces, unchanged.
     */
    override fun execute(): Any? {
        val computable = owner as tc.c_2
        return computable.f()
    }

    /**
     * Passes the owner's l and e fields in the listener's order: playWhenReady first, then
     * playback state.
     */
    override fun invoke(listener: Player.Listener) {
        val playbackInfo = owner as r3.p0_2
        listener.onPlayerStateChanged(playbackInfo.l, playbackInfo.e)
    }
}
