/*
 * Stand-in for the Facebook SDK's suggested-events logger (not served) as the app's merged
 * app.events2.ActionRunnable names it. The SDK sends the event to the Graph API host, which can't
 * be had here; the tracker keeps each tracked event (name, button text, feature vector) in order,
 * where a test or a later upload can read them.
 */
package tracking

import java.util.Collections

class EventTracker private constructor() {
    class TrackedEvent(val pathId: String, val buttonText: String, val dense: FloatArray)

    val events: MutableList<TrackedEvent> = Collections.synchronizedList(ArrayList())

    fun track(pathId: String, buttonText: String, dense: FloatArray) {
        events.add(TrackedEvent(pathId, buttonText, dense))
    }

    companion object {
        @JvmStatic
        val instance: EventTracker = EventTracker()
    }
}
