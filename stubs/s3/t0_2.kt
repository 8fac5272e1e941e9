/*
 * Stand-in for media3's DefaultAnalyticsCollector under the minified names the app's merged
 * app.tasks.ActionRunnable2 uses (type 1; the library keeps these members private): n0() builds the
 * event time of the playing period, t0() records an event under its id and sends it to the
 * listeners, r is the listener set, whose d() releases it (events after that are dropped). No
 * player is attached, so event times are taken on an empty timeline.
 */
package s3

import android.os.SystemClock
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import java.util.concurrent.CopyOnWriteArrayList

class t0_2(listeners: Collection<AnalyticsListener>) {

    @JvmField
    val r = Listeners(listeners)

    /** The last event time sent under each event id. */
    val eventTimes = HashMap<Int, AnalyticsListener.EventTime>()

    fun n0(): AnalyticsListener.EventTime =
        AnalyticsListener.EventTime(
            SystemClock.elapsedRealtime(), Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0,
        )

    fun t0(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
        eventTimes[eventFlag] = eventTime
        r.send(event)
    }

    class Listeners(listeners: Collection<AnalyticsListener>) {
        private val listeners = CopyOnWriteArrayList(listeners)

        @Volatile
        var released = false
            private set

        fun send(event: ListenerSet.Event<AnalyticsListener>) {
            if (released) return
            for (listener in listeners) event.invoke(listener)
        }

        /** Releases the set: its listeners get no more events. */
        fun d() {
            released = true
            listeners.clear()
        }
    }
}
