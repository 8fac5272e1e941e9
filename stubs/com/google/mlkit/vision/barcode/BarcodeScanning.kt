/*
 * Stand-in for ML Kit's barcode scanning client (play-services-mlkit-barcode-scanning): the
 * on-device detector is a host this machine lacks. The client reads the QR code of the image's
 * picture with ZXing (served) and answers it as ML Kit's Barcode; a picture without a code gives an
 * empty list, as the detector does.
 */
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

object BarcodeScanning {

    @JvmStatic
    fun getClient(): BarcodeScanner = getClient(BarcodeScannerOptions.Builder().build())

    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeScanner(options)
}

class BarcodeScannerOptions private constructor() {

    class Builder {
        fun build() = BarcodeScannerOptions()
    }
}

class BarcodeScanner internal constructor(val options: BarcodeScannerOptions) {

    fun process(image: InputImage): Task<List<Barcode>> =
        Tasks.forResult(listOfNotNull(readCode(image.bitmapInternal)?.let { Barcode(DecodedCode(it)) }))

    fun close() {}
}

/** The text of the code [picture] shows, or null when it shows none. */
fun readCode(picture: Bitmap?): String? {
    if (picture == null) return null
    val pixels = IntArray(picture.width * picture.height)
    picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
    val luminance = RGBLuminanceSource(picture.width, picture.height, pixels)
    return try {
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(luminance))).text
    } catch (e: ReaderException) {
        null
    }
}

/** A decoded QR code: only its text is known. */
private class DecodedCode(private val text: String) : BarcodeSource {
    override fun getFormat() = Barcode.FORMAT_QR_CODE
    override fun getValueType() = Barcode.TYPE_TEXT
    override fun getBoundingBox(): Rect? = null
    override fun getCalendarEvent(): Barcode.CalendarEvent? = null
    override fun getContactInfo(): Barcode.ContactInfo? = null
    override fun getDriverLicense(): Barcode.DriverLicense? = null
    override fun getEmail(): Barcode.Email? = null
    override fun getGeoPoint(): Barcode.GeoPoint? = null
    override fun getPhone(): Barcode.Phone? = null
    override fun getSms(): Barcode.Sms? = null
    override fun getUrl(): Barcode.UrlBookmark? = null
    override fun getWifi(): Barcode.WiFi? = null
    override fun getDisplayValue() = text
    override fun getRawValue() = text
    override fun getRawBytes() = text.toByteArray()
    override fun getCornerPoints(): Array<Point>? = null
}
