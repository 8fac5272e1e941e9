/*
 * Formats epoch milliseconds with a pattern in the default locale; a pattern that SimpleDateFormat
 * rejects yields an empty string.
 */
package app.ui.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDate(timeMillis: Long, pattern: String): String {
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis)).toString()
    } catch (t: Exception) {
        ""
    }
}
