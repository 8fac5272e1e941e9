/*
 * Guesses a file's MIME type from the extension in its path.
 */
package app.ui.util

import android.webkit.MimeTypeMap
import java.io.File

fun File.mimeTypeOf(): String {
    // Kept when the platform map finds no MIME type for the extension.
    var type = "image/*"
    MimeTypeMap.getFileExtensionFromUrl(this.toString())?.let {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase())?.let { mime ->
            type = mime
        }
    }
    return type
}
