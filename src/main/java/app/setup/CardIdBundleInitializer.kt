/*
 * Puts MainActivity's pendingTitle under lowercase "extra_card_id", or an empty string when the
 * host isn't MainActivity.
 */
package app.setup

import android.os.Bundle
import com.lanvirix.android.snapcard.ui.main.MainActivity

class CardIdBundleInitializer(val fragment: ProgressSetUpAccountDialogFragment) : (Bundle) -> Unit {

    override fun invoke(args: Bundle) {
        args.putString("extra_card_id", (fragment.activity as? MainActivity)?.pendingTitle ?: "")
    }
}
