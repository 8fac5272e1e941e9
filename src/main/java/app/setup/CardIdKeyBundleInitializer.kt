/*
 * Puts MainActivity's pendingTitle under "card_id", or an empty string when the host isn't
 * MainActivity.
 */
package app.setup

import android.os.Bundle
import com.lanvirix.android.snapcard.ui.main.MainActivity

class CardIdKeyBundleInitializer(val fragment: ProgressSetUpAccountDialogFragment) : (Bundle) -> Unit {

    override fun invoke(args: Bundle) {
        args.putString("card_id", (fragment.activity as? MainActivity)?.pendingTitle ?: "")
    }
}
