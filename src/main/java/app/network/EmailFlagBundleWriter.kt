/*
 * Singleton Bundle writer that always sets "is_email" to false.
 */
package app.network

import android.os.Bundle
import kotlin.jvm.internal.Lambda

object EmailFlagBundleWriter : Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        args.putBoolean("is_email", false)
    }
}
