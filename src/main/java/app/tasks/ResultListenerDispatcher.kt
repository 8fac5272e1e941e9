/*
 * Chains pickers and launchers. onActivityResult branches on kind: it opens the crop screen for a
 * picked image, starts the photo picker, or opens the scan activity. invoke forwards the stored
 * track selection parameters to each player listener. Kind 2 receives a Uri directly, while every
 * other kind receives an ActivityResult and acts only on resultCode -1, Activity.RESULT_OK.
 */
package app.tasks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import app.card.fragment.CardFragment
import app.card.share.CustomizeQrCodeFragment
import app.ui.util.startActivityWithExtrasSlideUp
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import com.lanvirix.android.snapcard.ui.scan.ScanActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView

class ResultListenerDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : b0.w_2.b_2,
    ListenerSet.Event<Any>,
    androidx.activity.result.ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as CardFragment
                val uri = result as Uri?
                if (uri != null) {
                    // Crop settings: guidelines on, oval shape, and a fixed 5:5 (square) aspect
                    // ratio. fixAspectRatio ends up true because the later assignment wins. Border
                    // corners are zeroed and the border line is 2.0 thick.
                    val options = CropImageOptions()
                    options.guidelines = CropImageView.Guidelines.ON
                    options.cropShape = CropImageView.CropShape.OVAL
                    options.fixAspectRatio = false
                    options.aspectRatioX = 5
                    options.aspectRatioY = 5
                    options.fixAspectRatio = true
                    options.borderCornerLength = 0.0f
                    options.borderCornerOffset = 0.0f
                    options.borderCornerThickness = 0.0f
                    options.borderLineThickness = 2.0f
                    val launcher = fragment.requestLauncher
                    val context = fragment.requireContext()
                    // validate runs before the options go into the bundle, so invalid settings
                    // throw here, before any launch.
                    options.validate()
                    // The explicit intent targets CropImageActivity. It carries the source uri and
                    // the options nested in one bundle under CROP_IMAGE_EXTRA_BUNDLE. The crop
                    // result returns through fragment.requestLauncher.
                    val intent = Intent()
                    intent.setClass(context, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    launcher.launch(intent)
                }
            }
            3 -> {
                val fragment = target as CustomizeQrCodeFragment
                val pickerResult = result as androidx.activity.result.ActivityResult
                if (pickerResult.resultCode == -1) {
                    fragment.photoPickerLauncher.launch("image/*")
                }
            }
            else -> {
                val fragment = target as AddContactFragment
                val pickerResult = result as androidx.activity.result.ActivityResult
                if (pickerResult.resultCode == -1) {
                    // A detached fragment has a null activity, so nothing starts. The empty block
                    // adds no extras.
                    fragment.activity
                        ?.startActivityWithExtrasSlideUp(ScanActivity::class.java) {}
                }
            }
        }
    }

    /**
     * target is passed to the listener unchanged through onTrackSelectionParametersChanged.
     */
    override fun invoke(handler: Any) {
        val parameters = target as androidx.media3.common.TrackSelectionParameters
        val listener = handler as Player.Listener
        listener.onTrackSelectionParametersChanged(parameters)
    }
}
