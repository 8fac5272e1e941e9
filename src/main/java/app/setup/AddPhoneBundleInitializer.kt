/*
 * Fills an argument bundle with flags selecting phone entry rather than email.
 */
package app.setup

import android.os.Bundle

object AddPhoneBundleInitializer : (Bundle) -> Unit {

    override fun invoke(args: Bundle) {
        args.apply {
            putBoolean("is_email", false)
            putBoolean("is_add_phone", true)
        }
    }
}
