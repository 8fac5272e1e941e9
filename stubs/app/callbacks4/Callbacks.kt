/*
 * Stand-in for the listener interface that the merged app.callbacks4 events are delivered to
 * (R8 merged several libraries' listeners into it). Each method defaults to doing nothing, as
 * the libraries' listener interfaces do.
 */
package app.callbacks4

import android.text.Editable
import app.model.Binder
import app.model.Key

interface Callbacks {
    fun onDefaultEvent() {}
    fun onContent(content: Editable) {}
    fun onBatch(key: Key, batch: Batch) {}
    fun onAdapterEvent() {}
    fun onTaskEvent() {}

    /** The events of one batch: the flags that were set and the state captured for each. */
    class Batch(@JvmField val binder: Binder, @JvmField val snapshots: Map<Int, Any?>)
}
