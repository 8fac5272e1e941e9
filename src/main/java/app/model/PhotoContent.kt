/*
 * Mutable photo holder pairing an Android Uri with a URL string; either may be null.
 */
package app.model

import android.net.Uri

data class PhotoContent(
    var uri: Uri? = null,
    var url: String? = null
)
