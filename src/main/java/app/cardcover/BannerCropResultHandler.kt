package app.cardcover

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.setFragmentResult
import actionmenu.ImageAction
import actionmenu.toMenuItem
import app.model.LayoutStyle
import app.ui.util.setGone
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.theartofdev.edmodo.cropper.CropImage
import java.util.Locale

/**
 * The banner crop result (the type-4 branch of app.events.DelayedActivityHandler, whose other
 * branches are camera and crash-reporting library internals and can't be built): an OK result
 * with a cropped image becomes the cover, the layout turns to banner, the picker offers "remove",
 * and the hub is told through REQUEST_BANNER {ARG_URI, ARG_IS_SELECTED}.
 */
class BannerCropResultHandler(private val fragment: CoverBannerFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        with(fragment) {
            if (result.resultCode == Activity.RESULT_OK) {
                CropImage.getActivityResult(result.data).uri?.also { v ->
                    coverUri = v
                    if (!viewModel.imageActions.contains(ImageAction.IMAGE_REMOVE.toMenuItem())) {
                        viewModel.imageActions.add(ImageAction.IMAGE_REMOVE.toMenuItem())
                    }
                    viewModel.card?.layout = LayoutStyle.BANNER.toString().lowercase(Locale.ROOT)
                    viewModel.layoutItems.find { it.layoutType == LayoutStyle.BANNER }?.bannerCover = coverUri
                    binding.grEmpty.setGone()
                    binding.imgCover.background = null
                    Glide.with(requireContext())
                        .load(coverUri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.imgCover)
                    setFragmentResult("REQUEST_BANNER", Bundle().apply {
                        putString("ARG_URI", coverUri.toString())
                        putBoolean("ARG_IS_SELECTED", true)
                    })
                }
            }
        }
    }
}
