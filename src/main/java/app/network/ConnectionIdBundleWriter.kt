/*
 * Fills a Bundle with the id of the item at position, under "connection_id".
 */
package app.network

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class ConnectionIdBundleWriter(
    private val fragment1: NetworkFragment,
    private val position: Int
) : Lambda<Unit>(1), (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        // Position must be a valid index into items.
        args.putString("connection_id", fragment1.items[position].id)
    }
}
