/*
 * Stand-in for datatransport's SQLiteEventStore (its clocks are private in transport-runtime and
 * its step type package-private) under the name app.events2.CallbackAdapter uses: clock is the
 * store's wall clock (now() the library clock's time), StoreFunction one step run on the store's
 * open database.
 */
package store

import com.google.android.datatransport.runtime.time.Clock
import com.google.android.datatransport.runtime.time.WallTimeClock

class LogEventStore(wallClock: Clock = WallTimeClock()) {

    @JvmField val clock = StoreClock(wallClock)

    class StoreClock(private val clock: Clock) {
        fun now(): Long = clock.time
    }

    fun interface StoreFunction {
        fun apply(dbh: Any?): Any?
    }
}
