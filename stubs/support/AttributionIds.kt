/*
 * Stand-in for the Facebook SDK's AttributionIdentifiers (not served), as the app's app-indexing
 * task reads it: the attribution id for a context. The SDK reads it from the Facebook app's
 * attribution content provider; this asks the same provider and gives null when no Facebook app
 * answers (as on a device without one).
 */
package support

import android.content.Context
import android.net.Uri

class AttributionIds private constructor() {
    class Identifiers(private val id: String?) {
        fun attributionId(): String? = id
    }

    fun forContext(context: Context?): Identifiers? {
        if (context == null) return null
        for (authority in PROVIDERS) {
            val id = try {
                context.contentResolver.query(Uri.parse("content://$authority"), arrayOf("aid"), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                }
            } catch (e: Exception) {
                null
            }
            if (id != null) return Identifiers(id)
        }
        return null
    }

    companion object {
        private val PROVIDERS = listOf(
            "com.facebook.katana.provider.AttributionIdProvider",
            "com.facebook.wakizashi.provider.AttributionIdProvider",
        )

        @JvmStatic
        val instance = AttributionIds()
    }
}
