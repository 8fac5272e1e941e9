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
import androidx.camera.core.AspectRatio
import androidx.fragment.app.Fragment
import app.dialog.CameraBindTask

/**
 * Hosts the camera preview; capture and QR results go to the callbacks, which do nothing until
 * they are set.
 */
class CustomScanCamera(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    internal var onQRScanCallback: (String) -> Unit = NoOpStringCallback
    internal var onCaptureCallback: (Uri?) -> Unit = NoOpUriCallback
    lateinit var binding: LayoutCustomScanCameraBinding
    internal var viewCrop: View? = null
    internal var processing = false
    /**
     * -1 means no display is known, for example when the preview is not yet attached to a window.
     */
    private var displayId: Int = -1;
    private lateinit var displayListener: DisplayChangeListener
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
        this.displayListener = displayListener
        // A single thread runs camera work one task at a time. This view owns it.
        executor = Executors.newSingleThreadExecutor()
        // With a null handler, callbacks arrive on the looper of the calling thread.
        getDisplayManager().registerDisplayListener(displayListener, null)
        displayId = binding.primaryPreview.display?.displayId ?: -1
    }

    /** The torch state the bound camera last reported (kept by app.dialog.ProviderStateHandler). */
    internal var isTorchOn = false

    /** Receives each photo taken with [capture] unless a caller passes its own callback. */
    internal var onPhotoCaptureCallback: (Bitmap) -> Unit = {}

    /** The view whose bounds a captured photo is cut to. */
    fun setViewCrop(view: View) {
        viewCrop = view
    }

    /**
     * Binds preview, capture and QR analysis (CameraBindTask) to the back camera for the
     * fragment's view lifecycle once the camera provider is ready. Without a usable camera the
     * provider fails and the view stays without a preview.
     */
    fun bindCamera(fragment: Fragment) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        val bindTask = CameraBindTask(this, providerFuture, AspectRatio.RATIO_4_3, fragment.viewLifecycleOwner)
        providerFuture.addListener({
            if (runCatching { providerFuture.get() }.isSuccess) bindTask.run()
        }, ContextCompat.getMainExecutor(context))
    }

    fun setOnCaptureCallback(callback: (Bitmap) -> Unit) {
        onPhotoCaptureCallback = callback
    }

    fun setOnQRScanCallback(callback: (String) -> Unit) {
        onQRScanCallback = callback
    }

    /** Turns the torch on or off; with no camera bound nothing happens. */
    fun toggleFlash(isOn: Boolean) {
        camera?.cameraControl?.enableTorch(isOn)
    }

    /**
     * The preview's current frame cut to [viewCrop]'s bounds (the whole frame without one), or
     * null while the preview shows no frame.
     */
    fun captureCroppedFrame(): Bitmap? {
        val frame = binding.primaryPreview.bitmap ?: return null
        val crop = viewCrop ?: return frame
        val previewOrigin = IntArray(2).also { binding.primaryPreview.getLocationInWindow(it) }
        val cropOrigin = IntArray(2).also { crop.getLocationInWindow(it) }
        // The frame has the preview view's size, so window offsets map straight onto it.
        val left = (cropOrigin[0] - previewOrigin[0]).coerceIn(0, frame.width - 1)
        val top = (cropOrigin[1] - previewOrigin[1]).coerceIn(0, frame.height - 1)
        val width = crop.width.coerceIn(1, frame.width - left)
        val height = crop.height.coerceIn(1, frame.height - top)
        return Bitmap.createBitmap(frame, left, top, width, height)
    }

    /** Takes the cropped frame and hands it to [callback]; nothing happens without a frame. */
    fun capture(callback: (Bitmap) -> Unit = onPhotoCaptureCallback) {
        captureCroppedFrame()?.let(callback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getDisplayManager().registerDisplayListener(displayListener, null)
    }

    override fun onDetachedFromWindow() {
        getDisplayManager().unregisterDisplayListener(displayListener)
        super.onDetachedFromWindow()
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
