/*
 * Bundle writer that stores 2 under the support_type key.
 */
package app.signup

import android.os.Bundle

object SupportTypeTwoBundleWriter : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = bundle.putInt("support_type", 2)
}
