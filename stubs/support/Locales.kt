/*
 * Stand-in for the Facebook SDK's Utility.getCurrentLocale (not served): the locale of the app's
 * resources, else the default locale.
 */
package support

import app.network2.AppFlags
import java.util.Locale

object Locales {
    @JvmStatic
    fun currentLocale(): Locale {
        val context = AppFlags.appContext() ?: return Locale.getDefault()
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }
}
