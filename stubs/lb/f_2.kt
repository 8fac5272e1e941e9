/*
 * Stand-in for the Facebook SDK's codeless ViewIndexer (the SDK is not served) under the minified
 * name the app's merged app.tasks.TimerRunnable uses: the state its scheduling step resets, the
 * running indexing timer (c) and the digest of the last indexed view tree (d).
 */
package lb

import java.util.Timer

class f_2 {
    /** The timer that runs the indexing task every second, or null when none runs. */
    @JvmField
    var c: Timer? = null

    /** Digest of the last view tree sent, so an unchanged tree is not sent again. */
    @JvmField
    var d: String? = null
}
