package app.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Returns a file URI in the cache directory, or null if writing fails. A null quality means 100.
 * Two calls in the same millisecond share a path, so the later one replaces the earlier.
 */
fun Bitmap.saveBitmapToCache(context: Context, quality: Int? = 100): Uri? {
    var fileOutputStream: FileOutputStream? = null
    var tempUri: Uri? = null

    // Define the file path and name for the temporary file
    val fileName = context.cacheDir.path + File.separator + System.currentTimeMillis() + ".png"
    val file = File(fileName)

    // Ensure the file doesn't exist already
    if (file.exists()) {
        file.delete()
    }

    // Any exception leaves tempUri null, and that null is what the caller gets back.
    try {
        // Create an output stream to write to the file
        fileOutputStream = FileOutputStream(file)

        // Compress the bitmap into the output stream as JPEG
        compress(Bitmap.CompressFormat.JPEG, quality ?: 100, fileOutputStream)

        // Flush and close the output stream
        fileOutputStream.flush()
        fileOutputStream.close()

        // Get the URI of the written file
        tempUri = Uri.fromFile(file)

    } catch (e: Exception) {
        e.message
        runCatching { fileOutputStream?.close() }

    }

    return tempUri
}

/**
 * Centre-crops to a circle with a 6.toPx ring on every side, or returns null on any exception. For
 * example, 300x200 gives a 200 circle inside a (200 + 2 * border) square.
 */
fun Bitmap.toCircleBitmap(borderColor: Int): Bitmap? {
    var circleBitmap: Bitmap? = null
    try {
        // Use the shorter side of the original bitmap as the size
        val size = Math.min(width, height)

        // Create a new square bitmap of that size
        val croppedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(croppedBitmap)

        // Initialize the paint for drawing the circle
        val paint = Paint().apply {
            isAntiAlias = true
        }

        // Define the rectangle for the circle
        val rect = Rect(0, 0, size, size)
        val rectF = RectF(rect)

        // Draw the circular shape on the canvas
        canvas.drawOval(rectF, paint)

        // Draw the bitmap on top of the circle
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(
            this,
            ((size - width) / 2).toFloat(),
            ((size - height) / 2).toFloat(),
            paint
        )

        // Add a colored circular border around the bitmap
        val borderWidth = 6.toPx
        val circleBorderBitmap = Bitmap.createBitmap(
            croppedBitmap.width + borderWidth * 2,
            croppedBitmap.width + borderWidth * 2,
            Bitmap.Config.ARGB_8888
        )

        val borderCanvas = Canvas(circleBorderBitmap)
        val borderPaint = Paint().apply {
            color = borderColor // Set the border color
            isAntiAlias = true
        }

        // Draw the border ring
        borderCanvas.drawCircle(
            (croppedBitmap.width / 2).toFloat() + borderWidth,
            (croppedBitmap.width / 2) + borderWidth.toFloat(),
            (croppedBitmap.width / 2) + borderWidth.toFloat(),
            borderPaint
        )

        // Draw the circular bitmap over the border
        borderCanvas.drawBitmap(
            croppedBitmap,
            borderWidth.toFloat(),
            borderWidth.toFloat(),
            null
        )

        circleBitmap = circleBorderBitmap
    } catch (e: Exception) {
    }

    return circleBitmap
}
