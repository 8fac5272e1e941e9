/*
 * Fills a launch bundle with support_type set to 3.
 */
package app.setting.actions

import android.os.Bundle

object SupportTypeExtrasInitializer : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        it.putInt("support_type", 3)
    }

}
