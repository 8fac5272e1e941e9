/*
 * Describes one image by a type string plus an optional local File, content Uri or remote URL.
 */
package app.model

import android.net.Uri
import java.io.File

data class ImageItem(
    val type: String,
    var file: File? = null,
    var uri: Uri? = null,
    var url: String? = null
) {
    override fun toString(): String {
        return "FileUploadData(type=$type, file=$file, uri=$uri, url=$url)"
    }
}
