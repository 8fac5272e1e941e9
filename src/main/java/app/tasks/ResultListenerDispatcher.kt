package app.tasks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
    n3.m_2.a_2<Any?>,
    androidx.activity.result.ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as CardFragment
                val uri = result as Uri?
                if (uri != null) {
                    val options = CropImageOptions()
                    options.p = CropImageView.Guidelines.ON
                    options.a = CropImageView.CropShape.OVAL
                    options.x = false
                    options.y = 5
                    options.z = 5
                    options.x = true
                    options.E = 0.0f
                    options.D = 0.0f
                    options.C = 0.0f
                    options.A = 2.0f
                    val launcher = fragment.requestLauncher
                    val context = fragment.requireContext()
                    // options.a() runs after every field is set and before the options are put
                    // into the bundle.
                    options.a()
                    val intent = Intent()
                    intent.setClass(context, CropImageActivity::class.java)
                    // The source uri and the options travel in a nested bundle under
                    // CROP_IMAGE_EXTRA_BUNDLE, not as direct extras on the intent.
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
                // -1 is Activity.RESULT_OK. Any other result launches nothing.
                if (pickerResult.resultCode == -1) {
                    fragment.resultLauncher.launch(androidx.activity.result.PickVisualMediaRequest())
                }
            }
            else -> {
                val fragment = target as AddContactFragment
                val pickerResult = result as androidx.activity.result.ActivityResult
                if (pickerResult.resultCode == -1) {
                    // When the fragment is detached its activity is null, and nothing starts.
                    fragment.activity
                        ?.startActivityWithExtrasSlideUp(ScanActivity::class.java) {}
                }
            }
        }
    }

    /**
     * target is passed to the listener unchanged through c0.
     */
    override fun invoke(handler: Any?) {
        val parameters = target as k3.k_2
        val listener = handler as k3.a0_2.c_2
        listener.c0(parameters)
    }
}
