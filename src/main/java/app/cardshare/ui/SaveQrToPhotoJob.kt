/*
 * Writes a QR bitmap as a PNG into the public Downloads directory and, when the write yields a
 * file URI, shows a saved snackbar on the main thread. SaveQrToPhotoJob wraps the private
 * extension as a suspend function taking a CoroutineScope, so a coroutine launcher can run it
 * directly.
 */
package app.cardshare.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import app.ui.util.showCustomSnackbar
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ShareCardFragment.saveQrToPhoto(bitmap: Bitmap?, fileName: String) {
    val uri = if (bitmap != null) {
        val saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(saveDir, "$fileName.png")
        // An existing file with the same name is removed first, so a repeat save with the same
        // fileName replaces the earlier image.
        if (file.exists()) {
            file.delete()
        }
        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            // The URI is built only after the stream is flushed and closed; any exception while
            // opening or compressing leaves uri null, which suppresses the snackbar.
            Uri.fromFile(file)
        } catch (e: Exception) {
            e.message
            null
        }
    } else {
        null
    }

    // The snackbar touches views, so this step switches to Main; a null bitmap or a failed write
    // ends here without any message.
    withContext(Dispatchers.Main) {
        uri?.let {
            getBinding().viewRoot.showCustomSnackbar(R.string.message_saved)
        }
    }
}

/**
 * The save as a coroutine body (ShareImageSaveHandler launches it on IO once the storage
 * permission is granted): the QR image written to Downloads as [fileName].png.
 */
class SaveQrToPhotoJob(
    private val bitmap: Bitmap?,
    private val fileName: String,
    private val fragment: ShareCardFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.saveQrToPhoto(bitmap, fileName)
    }
}
