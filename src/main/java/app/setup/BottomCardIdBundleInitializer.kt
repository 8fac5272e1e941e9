/*
 * Puts MainActivity's pendingTitle under "EXTRA_CARD_ID", or an empty string when the host isn't
 * MainActivity.
 */
package app.setup

import android.os.Bundle
import com.lanvirix.android.snapcard.ui.main.MainActivity

class BottomCardIdBundleInitializer(val fragment: ProgressSetUpAccountDialogFragment) : (Bundle) -> Unit {

    override fun invoke(args: Bundle) {
        args.putString("EXTRA_CARD_ID", (fragment.activity as? MainActivity)?.pendingTitle ?: "")
    }
}
