/*
 * The callbacks of a Facebook SDK GraphRequestBatch (hb.d0_2) under the minified name (p,
 * GraphRequestBatch.callbacks) that the app's merged app.tasks.BatchRunnable runs once the batch's
 * requests are answered. The batch stand-in has no such list, so each batch's list is kept here.
 */
package app.tasks

import app.network2.d0_2
import java.util.WeakHashMap

private val batchCallbacks = WeakHashMap<hb.d0_2, ArrayList<d0_2.a_2>>()

val hb.d0_2.p: ArrayList<d0_2.a_2>
    get() = synchronized(batchCallbacks) { batchCallbacks.getOrPut(this) { ArrayList() } }
