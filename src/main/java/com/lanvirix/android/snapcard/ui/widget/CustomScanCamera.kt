package com.lanvirix.android.snapcard.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.lanvirix.android.snapcard.databinding.LayoutCustomScanCameraBinding
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import scan.DisplayChangeListener
import scan.DisplayManagerProvider
import app.dialog.NoOpStringCallback
import scan.NoOpUriCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.camera.lifecycle.ProcessCameraProvider

/**
 * Hosts the camera preview; capture and QR results go to the callbacks, which do nothing until
 * they are set.
 */
class CustomScanCamera(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    internal var onQRScanCallback: (String) -> Unit = NoOpStringCallback
    internal var onCaptureCallback: (Uri) -> Unit = NoOpUriCallback
    lateinit var binding: LayoutCustomScanCameraBinding
    internal var viewCrop: View? = null
    internal var processing = false
    /**
     * -1 means no display is known, for example when the preview is not yet attached to a window.
     */
    private var displayId: Int = -1;
    var imageCapture: ImageCapture? = null
    var executor: ExecutorService? = null
    var imageAnalysis: ImageAnalysis? = null
    var orientationListener: ProcessCameraProvider? = null
    internal var camera: Camera? = null
    private val displayManagerLazy = lazy(DisplayManagerProvider(this))
    private fun getDisplayManager(): DisplayManager {
        return displayManagerLazy.value
    }

    /**
     * Returns a file Uri, or null on any IOException. Uses the first app-specific external
     * directory when storage is mounted, otherwise internal files.
     */
    internal fun saveBitmapToUri(bitmap: Bitmap, context: Context): Uri? {

        val fileFolder = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
            ContextCompat.getExternalFilesDirs(context, null)[0].absolutePath
        else
            context.filesDir.absolutePath

        //make the name of the image/picture
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val name = "PNG" + "_" + timeStamp + "_"
        val dir = File(fileFolder)
        // If mkdirs fails, createTempFile throws and the method returns null.
        if (!dir.exists())
            dir.mkdirs()

        try {
            // save to file
            val file: File = File.createTempFile(
                name,
                ".png",
                dir.absoluteFile
            )
            val os: OutputStream = FileOutputStream(file)
            // use closes the stream even if compress throws. PNG is lossless, so the quality 0 is
            // ignored.
            os.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, it)
                it.flush()
            }
            return Uri.fromFile(file)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    private fun initComponents(attrs: AttributeSet) {
        binding = LayoutCustomScanCameraBinding.inflate(LayoutInflater.from(context), this, true)
        val displayListener: DisplayChangeListener = DisplayChangeListener(this)
        // A single thread runs camera work one task at a time. This view owns it.
        executor = Executors.newSingleThreadExecutor()
        // With a null handler, callbacks arrive on the looper of the calling thread.
        getDisplayManager().registerDisplayListener(displayListener, null)
        displayId = binding.primaryPreview.display?.displayId ?: -1
    }

    companion object {
        const val DEFAULT_DISPLAY_ID = 0
    }

    /**
     * Declared last, so every property above, including the lazy display manager, is set before
     * initComponents runs.
     */
    init {
        initComponents(attrs)
    }
}
