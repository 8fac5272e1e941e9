/*
 * Stand-in for media3's ListenerSet under the minified name the app's merged
 * app.callbacks3.FlacExtractorLoader uses (datastore.m_2): a_2 is its Event, one call made on each
 * listener. It is the library's public ListenerSet.Event, so the events reach real ListenerSets.
 */
package datastore

import androidx.media3.common.util.ListenerSet

class m_2 {
    fun interface a_2<T : Any> : ListenerSet.Event<T>
}
