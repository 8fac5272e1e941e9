/*
 * Fills a launch bundle with the AddManually connection type. The type is stored as its enum
 * ordinal under connection_type, so the order of the constants matters.
 */
package app.scan

import android.os.Bundle
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import kotlin.jvm.internal.Lambda

object OpenManualConnectionAction : Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("connection_type", ConnectionActivity.ConnectionType.AddManually.ordinal)
    }
}
