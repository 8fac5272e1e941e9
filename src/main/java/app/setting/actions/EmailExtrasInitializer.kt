/*
 * Fills a launch bundle so that the receiving screen sees is_email as true.
 */
package app.setting.actions

import android.os.Bundle

object EmailExtrasInitializer : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        it.putBoolean("is_email", true)
    }
}
