/*
 * Stand-in for the Facebook SDK's InstrumentUtility (the real SDK is not in the build) under the
 * minified name the app's merged callbacks use: b() is the directory reports are kept in (null
 * until the app context is known), g() writes one report file there.
 */
package yb

import java.io.File

object g_2 {

    /** The app's files directory; set by whoever starts the SDK stand-in. */
    @JvmField
    var filesDir: File? = null

    @JvmStatic
    fun b(): File? = filesDir?.let { File(it, "instrument").apply { mkdirs() } }

    @JvmStatic
    fun g(fileName: String, content: String) {
        val dir = b() ?: return
        try {
            File(dir, fileName).writeText(content)
        } catch (e: Exception) {
            // as in the SDK, a report that cannot be written is dropped
        }
    }
}
