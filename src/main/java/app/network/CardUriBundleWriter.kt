/*
 * Fills a Bundle with the host MainActivity's pendingSubtitle under "extra_card_uri".
 */
package app.network

import android.os.Bundle
import com.lanvirix.android.snapcard.ui.main.MainActivity
import kotlin.jvm.internal.Lambda

class CardUriBundleWriter(
    private val fragment1: NetworkFragment
) : Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        // The value is null when the activity is missing or is not a MainActivity.
        args.putString(
            "extra_card_uri",
            (fragment1.activity as? MainActivity)?.pendingSubtitle
        )
    }
}
