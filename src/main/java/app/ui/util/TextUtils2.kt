/*
 * Stand-alone helpers turn strings and timestamps into display values: QR bitmaps, hex colors,
 * country and flag labels, URLs, relative-time labels, parsed dates, and checked or formatted
 * contact text. The calls share no state, because date formats, calendars and the QR writer are
 * created fresh on each call. Failure handling differs between helpers: QR generation returns null
 * and phone formatting returns an empty string, while date parsing and country labels can throw.
 */
package app.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.model.DateFilter
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun String.generateQrCode(
    size: Int,
    overlayIcon: Bitmap?,
    @ColorInt color: Int,
    @ColorInt backgroundColor: Int
): Bitmap? {
    // Level H is the highest QR error correction, so the code stays decodable when the centered
    // icon hides part of it.
    val hints = hashMapOf<EncodeHintType, Any?>(
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H
    )
    val bm = try {
        MultiFormatWriter().encode(
            this,
            BarcodeFormat.QR_CODE,
            size,
            size,
            hints
        )
    } catch (e: IllegalArgumentException) {
        // Rejected input, such as empty contents, gives null instead of a bitmap.
        return null
    }
    val width = bm.width
    val height = bm.height
    // Pixels are stored row by row, so cell (x, y) lands at y * width + x, and set cells take the
    // foreground color.
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        val offset = y * width
        for (x in 0 until width) {
            pixels[offset + x] = if (bm[x, y]) color else backgroundColor
        }
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, size, 0, 0, width, height)
    // Draw the icon centered on top of the code
    overlayIcon?.let { icon ->
        val x = (bitmap.width * .5 - icon.width * .5)
        // With a 300 px code and a 60 px icon, both x and y are 150 - 30 = 120, which centers the
        // icon.
        val y = (bitmap.height * .5 - icon.height * .5)
        val overlay = Canvas(bitmap)
        overlay.drawBitmap(bitmap, Matrix(), null)
        overlay.drawBitmap(icon, x.toFloat(), y.toFloat(), null)
    }
    return bitmap
}


/**
 * Resolves the resource to an ARGB int and masks off the top byte, so 0x80FF0000 becomes
 * "#FF0000".
 */
fun colorToHex(@ColorRes color: Int, context: Context): String {
    //Skip alpha channel, make it 100%
    val hexadecimal: String = String.format(
        "#%06X",
        0xFFFFFF and ContextCompat.getColor(context, color)
    )
    return hexadecimal
}

/**
 * The input is a dial code, a comma and a two-letter country code. For example, "1,US" gives
 * "United States (+1)" in an English locale, because the last three characters are cut to leave
 * the number. Without a comma, index 1 throws.
 */
fun String.formatCountryLabel() = buildString {

    val countryName = this@formatCountryLabel.split(",")[1].let { countryCode ->
        Locale("", countryCode).displayCountry
    }
    val notWhitespace: (Char) -> Boolean = { ch: Char -> ch > ' ' }
    append(countryName.trim { !notWhitespace(it) }.trim())
        .append(" (+")
        .append(this@formatCountryLabel.substring(0, this@formatCountryLabel.length - 3))
        .append(')')
}

/**
 * Paths such as "/img/a.png" get the backend host prepended, and anything starting with "http" is
 * returned unchanged.
 */
fun String.toAbsoluteUrl(): String {
    return if (!this.startsWith("http")) {
        "https://api.backend.example$this"
    } else {
        this
    }
}
fun String?.ensureHttps(): String {
    return if (this?.startsWith("http") != true) {
        "https://$this"
    } else {
        this
    }
}

/**
 * Adds 0x1F1A5 to each letter, which moves 'A' (0x41) to regional indicator A (0x1F1E6), so "us"
 * becomes two indicators that render as a flag. The blank ends left by split("") are dropped by
 * the filter.
 */
fun String.toFlagEmoji(): String =
    this.uppercase().split("").filter { it.isNotBlank() }
        .map { it.codePointAt(0) + 0x1F1A5 }
        .map { Character.toChars(it) }
        .joinToString("") {
            String(it)
        }

fun formatRelativeTime(time: Long): Pair<String, DateFilter> {
    val currentDate =
        Calendar.getInstance(TimeZone.getDefault()).timeInMillis
    val currentCalendar = Calendar.getInstance()
    // Truncates the calendar to the start of today; because HOUR_OF_DAY is set after HOUR, the
    // calendar takes the hour from HOUR_OF_DAY.
    currentCalendar.set(Calendar.HOUR, 0)
    currentCalendar.set(Calendar.MINUTE, 0)
    currentCalendar.set(Calendar.HOUR_OF_DAY, 0)
    currentCalendar.set(Calendar.MINUTE, 0)
    currentCalendar.set(Calendar.SECOND, 0)
    currentCalendar.set(Calendar.MILLISECOND, 0)
    // Only a gap of more than 7 whole days gives weeks: 10 days gives 10 / 7 = "1w" with
    // LastMonth.
    if ((currentDate - time) / MILLIS_OF_DAY > 7) {
        return "${((currentDate - time) / (MILLIS_OF_DAY * 7)).toString()}w" to DateFilter.LastMonth
    }

    // Counted from today's midnight, so 22:00 two days ago, which is 26 hours before midnight,
    // gives "1d" with LastWeek.
    if ((currentCalendar.timeInMillis - time) / MILLIS_OF_DAY >= 1) {
        return "${(currentCalendar.timeInMillis - time) / MILLIS_OF_DAY}d" to DateFilter.LastWeek
    }

    // Times after today's midnight show hours, or minutes, or seconds if under a minute (90
    // minutes ago gives "1h"). Earlier times show hours and are labeled Yesterday.
    return when {
        time - currentCalendar.timeInMillis > 0 -> {
            ((currentDate - time) / MILLIS_OF_HOUR)
                .takeIf {
                    it >= 1
                }?.let {
                    "${it}h"
                }
                ?: ((currentDate - time) / (MILLIS_OF_SECOND * 60)).takeIf { it >= 1 }?.let {
                    "${it}m"
                } ?: "${(currentDate - time) / MILLIS_OF_SECOND}s"
        }
        else -> {
            "${(currentDate - time) / MILLIS_OF_HOUR}h"
        }
    } to if (time - currentCalendar.timeInMillis > 0)  DateFilter.Today else DateFilter.Yesterday
}

fun String.parseIsoDate(): Long {
    val simpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }
    // The input must start with the exact pattern, including milliseconds and a literal Z read as
    // UTC. On a mismatch parse throws ParseException, and the 0 covers only a null result.
    return simpleDateFormat.parse(this)?.time ?: 0
}

fun String.formatPhoneNumber(
    localeCountry: String,
    type: PhoneNumberUtil.PhoneNumberFormat = PhoneNumberUtil.PhoneNumberFormat.E164
): String {
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    try {

        // The region code is used for numbers written without a leading plus. The default E164
        // format gives a plus sign, the country code and digits with no spacing.
        return phoneNumberUtil.format(
            phoneNumberUtil.parse(this, localeCountry),
            type
        )
    } catch (e: NumberParseException) {
        e.printStackTrace()
        return ""
    }
}

fun String.isValidEmail() =
     this.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(this)
        .matches()

fun String.isValidUrl(): Boolean {
    return this.isNotEmpty() && android.util.Patterns.WEB_URL.matcher(this).matches()
}

/**
 * matches() needs the whole string to fit Android's loose phone pattern, which allows digits with
 * separators such as spaces, dashes and parentheses.
 */
fun String.isValidPhone():Boolean {
    return this.isNotEmpty() && android.util.Patterns.PHONE.matcher(this).matches()
}
