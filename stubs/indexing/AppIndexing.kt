/*
 * Stand-in for the Facebook SDK's CodelessManager state (not served), as the app's app-indexing
 * task reads and sets it: the device session id sent with the request, whether indexing is
 * enabled, the cached session dropped when it is not, the indexer started when it is, and the
 * pending flag cleared once the answer is in.
 */
package indexing

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object AppIndexing {
    /** Something the task starts once indexing is enabled. */
    fun interface Indexer {
        fun start()
    }

    @JvmField
    val isEnabled = AtomicBoolean(false)

    @JvmStatic
    var cachedSession: String? = null

    @JvmStatic
    var indexer: Indexer? = null

    @JvmStatic
    var pending = false

    /** The device session id, made once and kept while the session is cached. */
    @JvmStatic
    fun sessionId(): String {
        val session = cachedSession ?: UUID.randomUUID().toString()
        cachedSession = session
        return session
    }
}
