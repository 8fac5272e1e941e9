package app.ui

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

object UriPathUtils {
    /**
     * The path of a file the app can read for [uri], so it can be uploaded: a file URI gives its
     * own path; content (the photo picker, documents, the camera) is copied into the cache under
     * its display name, or a name with the extension of its MIME type. Returns null when the
     * content can't be read.
     */
    fun getFilePath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            val resolver = context.contentResolver
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                ?: (System.currentTimeMillis().toString() + "." +
                    (MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"))
            val file = File(context.cacheDir, File(name).name)
            resolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
                file.path
            }
        } catch (e: Exception) {
            null
        }
    }
}
