/*
 * Fills a launch bundle with the PaperCard connection type's ordinal under connection_type and
 * with the given image Uri as a parcelable under uri.
 */
package app.scan

import android.net.Uri
import android.os.Bundle
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import kotlin.jvm.internal.Lambda

class OpenPaperCardAction(private val uri: Uri) : Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("connection_type", ConnectionActivity.ConnectionType.PaperCard.ordinal)
        bundle.putParcelable("uri", uri)
    }
}
