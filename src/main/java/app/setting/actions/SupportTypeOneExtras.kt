/*
 * Writes support_type 1 into the launch extras that OpenTermsWebPageClick gives WebActivity.
 */
package app.setting.actions

import android.os.Bundle

object SupportTypeOneExtras : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        it.putInt("support_type", 1)
    }
}
