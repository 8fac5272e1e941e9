package app.setup2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.UriPathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File

/**
 * The cropped avatar is shown at once and uploaded; a cancelled or failed crop does nothing.
 */
class AvatarCropCallback(private val fragment: SetupNameFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = CropImage.getActivityResult(result.data)?.uri ?: return
        Glide.with(fragment)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(fragment.binding.imgEditAvatar)
        // A Uri without a readable file skips the upload; the preview stays shown.
        val path = UriPathUtils.getFilePath(fragment.requireContext(), uri) ?: return
        fragment.upload(File(path))
    }
}
