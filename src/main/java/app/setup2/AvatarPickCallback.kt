package app.setup2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView

/**
 * The photo picked for the avatar goes to the cropper as a circle; its result comes back to the
 * fragment's crop launcher. A cancelled pick (null Uri) does nothing.
 */
class AvatarPickCallback(private val fragment: SetupNameFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        val options = CropImageOptions()
        options.guidelines = CropImageView.Guidelines.ON
        options.cropShape = CropImageView.CropShape.OVAL
        options.aspectRatioX = 5
        options.aspectRatioY = 5
        options.fixAspectRatio = true
        options.validate()
        // The source Uri and options travel inside one nested bundle, under the keys
        // CropImageActivity reads.
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", result)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        val intent = Intent(fragment.requireContext(), CropImageActivity::class.java)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        fragment.permissionLauncher.launch(intent)
    }
}
