/*
 * Hides groupVerifyPhone only when the host activity is a MainActivity whose first stepList entry
 * is complete. The Boolean argument plays no part, and any other host, a null or empty stepList,
 * or an incomplete step leaves the view unchanged.
 */
package app.network

import app.ui.util.setGone
import com.lanvirix.android.snapcard.ui.main.MainActivity

internal class VerifyPhoneVisibilityHandler(private val fragment: NetworkFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if ((fragment.activity as? MainActivity)?.stepList
                ?.getOrNull(0)?.isComplete == true
        ) {
            fragment.binding.groupVerifyPhone.setGone()
        }
    }
}
