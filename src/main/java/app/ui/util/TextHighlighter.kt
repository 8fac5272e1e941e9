/*
 * Colors and bolds a substring of a TextView's current text by wrapping the text in a
 * SpannableString, styling a range and setting it back as spannable text.
 */
package app.ui.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lanvirix.android.snapcard.R

fun TextView.highlightSubstring(
    subStringToColorize: String,
    @ColorRes color: Int = R.color.colorNeutral1
) {
    val wordToSpan: Spannable = SpannableString(text)
    // Only the first occurrence is styled, and an empty substring gives start 0 and a zero-length
    // span.
    val start = text.indexOf(subStringToColorize)
    val end = start + subStringToColorize.length

    val textColor = ContextCompat.getColor(context,color)

    // When the substring is absent, start is -1 and end is meaningless, so the view keeps its
    // existing text.
    if (start != -1)  {
        wordToSpan.setSpan(
            ForegroundColorSpan(
                textColor
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        wordToSpan.setSpan(
            StyleSpan(
                Typeface.BOLD
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(wordToSpan, TextView.BufferType.SPANNABLE)
    }
}
