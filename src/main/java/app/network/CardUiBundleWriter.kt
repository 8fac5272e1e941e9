/*
 * Fills a Bundle with the host MainActivity's pendingSubtitle under "extra_card_ui".
 */
package app.network

import android.os.Bundle
import com.lanvirix.android.snapcard.ui.main.MainActivity
import kotlin.jvm.internal.Lambda

class CardUiBundleWriter(
    private val fragment3: NetworkFragment
) : Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        // The value is null when the activity is missing or is not a MainActivity.
        args.putString(
            "extra_card_ui",
            (fragment3.activity as? MainActivity)?.pendingSubtitle
        )
    }
}
