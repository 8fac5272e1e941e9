/*
 * Stand-in for the Facebook SDK's AppEventQueue (the SDK is not served) under the minified names the
 * app's merged app.tasks.AsyncActionRunnable uses: b is the store of events per app id (c() the
 * app id's accumulator, b() the number of events held), c the executor flushes are scheduled on,
 * d the scheduled flush (or null), e the scheduled flush step and d(reason) a flush. The Graph host
 * can't be had here, so a flush takes the held events out of the store into the list of flushed
 * events (flushed), with the reason of the last flush.
 */
package ib

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

object j_2 {
    @JvmField
    val b = EventStore()

    @JvmField
    val c: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "AppEventQueue").apply { isDaemon = true }
    }

    @JvmField
    @Volatile
    var d: ScheduledFuture<*>? = null

    @JvmField
    val e = Runnable {
        d = null
        if (o_2.c.b() != l_2.b_2.EXPLICIT_ONLY) {
            d(t_2.TIMER)
        }
    }

    /** The events taken out by flushes, in order. */
    val flushed: MutableList<d_2> = java.util.Collections.synchronizedList(ArrayList())

    @Volatile
    var lastFlushReason: t_2? = null
        private set

    @JvmStatic
    fun d(reason: t_2) {
        lastFlushReason = reason
        flushed.addAll(b.takeAll())
    }

    class EventStore {
        private val states = LinkedHashMap<a_2, Accumulator>()

        /** The accumulator of the app id's events, made on first use. */
        @Synchronized
        fun c(appId: a_2): Accumulator = states.getOrPut(appId) { Accumulator() }

        /** The number of events held. */
        @Synchronized
        fun b(): Int = states.values.sumOf { it.size() }

        @Synchronized
        fun takeAll(): List<d_2> = states.values.flatMap { it.takeAll() }
    }

    class Accumulator {
        private val events = ArrayList<d_2>()

        @Synchronized
        fun a(event: d_2) {
            events.add(event)
        }

        @Synchronized
        fun size(): Int = events.size

        @Synchronized
        fun takeAll(): List<d_2> = ArrayList(events).also { events.clear() }
    }
}
