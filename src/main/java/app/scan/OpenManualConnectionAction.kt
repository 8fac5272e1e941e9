package app.scan

import android.os.Bundle
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import lambda.LambdaBase

object OpenManualConnectionAction : LambdaBase(1), Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        // The type is stored as an ordinal, so reordering ConnectionType changes its meaning.
        bundle.putInt("connection_type", ConnectionActivity.ConnectionType.AddManually.ordinal)
    }
}
