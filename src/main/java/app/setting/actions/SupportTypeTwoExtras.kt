/*
 * Writes support_type 2 into the launch extras that OpenPrivacyWebPageClick gives WebActivity.
 */
package app.setting.actions

import android.os.Bundle

object SupportTypeTwoExtras : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        it.putInt("support_type", 2)
    }
}
