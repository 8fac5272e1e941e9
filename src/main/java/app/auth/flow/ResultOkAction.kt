/*
 * A Bundle callback that adds no extras, for results that need none.
 */
package app.auth.flow

import android.os.Bundle

object ResultOkAction : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
    }
}
