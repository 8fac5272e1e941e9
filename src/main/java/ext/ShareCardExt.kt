package ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/** Shows the card's own part of the link (its uri) in bold; the rest of the text stays as it is. */
fun TextView.applyFontForDynamicLink(uri: String) {
    val value = text?.toString() ?: return
    val start = if (uri.isEmpty()) -1 else value.lastIndexOf(uri)
    if (start < 0) return
    text = SpannableString(value).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + uri.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** This bitmap drawn over a plain fill of [color], same size (a logo given the QR's background). */
fun Bitmap.withBackground(color: Int): Bitmap {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawColor(color)
    canvas.drawBitmap(this, 0f, 0f, null)
    return result
}
