/*
 * Opens WebActivity on tap, with its extras written by SupportTypeTwoBundleWriter.
 */
package app.signup

import android.view.View
import app.ui.util.startActivityWithExtras
import com.lanvirix.android.snapcard.ui.web.WebActivity

class OpenWebActivityClickListener(private val fragment: SignUpFragment) : (View) -> Unit {
        override fun invoke(p1: View) {
            // When the fragment is detached, activity is null and the tap does nothing.
            fragment.activity?.let {
                it.startActivityWithExtras(
                    WebActivity::class.java,
                    SupportTypeTwoBundleWriter
                )
            }
        }
    }
