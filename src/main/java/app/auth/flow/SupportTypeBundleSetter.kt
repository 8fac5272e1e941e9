/*
 * Tags a Bundle with support_type set to 1 for the receiving screen.
 */
package app.auth.flow

import android.os.Bundle

object SupportTypeBundleSetter :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("support_type", 1)
    }
}
