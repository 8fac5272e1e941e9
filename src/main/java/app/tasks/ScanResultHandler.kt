/*
 * Handles three things through the host object: the image picked on the scan screen, a camera
 * session config update, and a remote config fetch continuation. For a picked uri, tab 0 opens the
 * connection screen with the uri. Other tabs decode the image, run a barcode detector on it and
 * route the first code found. attachCompleter posts work to the camera's executor, and then
 * returns a finished task holding the host, ignoring the fetched container.
 */
package app.tasks

import app.dialog.MessageDialog as AppDialog
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.SparseArray
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import app.ui.util.launchActivityForResultSlideUp
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import com.google.android.gms.internal.vision.zzk
import com.google.android.gms.internal.vision.zzm
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.FileNotFoundException
import app.scan.OpenPaperCardAction

class ScanResultHandler(val host: Any) : CallbackToFutureAdapter.Resolver<Any?>, androidx.activity.result.ActivityResultCallback<Any?>, SuccessContinuation<ConfigContainer, ConfigFetchHandler.a_2> {
    override fun onActivityResult(result: Any?) {
        val soft=host as ScanFragment
        // A null uri, as when the picker is dismissed, does nothing.
        val uri = result as Uri?
        if (uri != null) {
            if (soft.binding.tabScan.getSelectedTabPosition() == 0) {
                // The paper-card action carries the uri to ConnectionActivity, and its result
                // comes back through contactsLauncher.
                soft.contactsLauncher.launchActivityForResultSlideUp(soft.requireActivity(), ConnectionActivity::class.java, OpenPaperCardAction(uri))

            } else {
                try {
                    val bitmap = BitmapFactory.decodeStream(soft.requireActivity().contentResolver.openInputStream(uri))
                    // A file that is no readable picture gets the photo error.
                    if (bitmap == null) {
                        soft.showPhotoErrorDialog()
                        return
                    }
                    val context = soft.requireContext()

                    val options =
                        zzk()
                    // QR code format only
                    options.zza = 256
                    val logoDetectorOptions = zzm(context, options)
                    val detector = se.b_2(logoDetectorOptions)
                    val frame = re.b_2()
                    val width: Int = bitmap.width
                    val height: Int = bitmap.height
                    // The frame gets the bitmap and its width and height before detection.
                    // detector.a returns the found codes in a SparseArray.
                    frame.b = bitmap
                    val dimensions = frame.a
                    dimensions.a = width
                    dimensions.b = height
                    val barcodes: SparseArray<se.a_2> = detector.a(frame)
                    if (barcodes.size() != 0) {
                        // Only the first code is used. Its o value is asserted non-null and throws
                        // NullPointerException if absent.
                        val qrcodeData = barcodes.valueAt(0).o!!
                        // A code without the expected profile-link prefix gets the photo error
                        // dialog instead of being handled.
                        if (qrcodeData.startsWith("https://link.example/")) {
                            soft.handleQRCode(qrcodeData)
                        } else {
                            soft.showPhotoErrorDialog()
                        }
                    } else {
                        // When no code is found at all, a not-found message dialog is shown
                        // instead of the photo error.
                        AppDialog.createWithArgs(
                            soft.getString(R.string.message_not_found_qr_photo_title),
                            soft.getString(R.string.message_not_found_qr_photo_subtitle),
                            AppDialog.DialogType.MESSAGE_DIALOG.ordinal
                        ).show(
                            soft.childFragmentManager,
                            AppDialog::class.java.simpleName
                        )
                    }
                } catch (e: FileNotFoundException) {
                    // A uri whose stream cannot be opened is only logged, and no dialog is shown.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val camera=host as t_2
        // Passes the completer with code 0 to a k_2 posted on executor c, then returns the tag.
        camera.c.execute(k_2(camera, completer, 0))
        return "updateSessionConfigAsync"

    }

    override fun then(result: ConfigContainer?): Task<ConfigFetchHandler.a_2> {
        // The fetched ConfigContainer is not used. The result is an already-completed task holding
        // the host response.
        val response = host as ConfigFetchHandler.a_2
        return Tasks.forResult(response)
    }

}
