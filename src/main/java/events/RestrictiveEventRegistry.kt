/*
 * Keeps, per event name, which parameters are restrictive, parsed from a JSON settings body.
 * loadConfig rebuilds the shared companion collections, and getRestrictiveParam reads them.
 * Because state lives in the companion, every instance shares it, and lookups return null until
 * loadConfig has added matching rules.
 */
package events

import app.network2.AppFlags
import app.util.ErrorGuard
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet
import config.JsonUtils
import config.SettingsRepository

class RestrictiveEventRegistry {
    /**
     * Returns the value for the first event whose name matches and that has the key. A null
     * eventName never matches, because stored names come from JSON object keys.
     */
    fun getRestrictiveParam(eventName: String?, paramName: String?): String? {
        if (ErrorGuard.isDisabled(this)) return null
        try {
            // Iterates a copy, so clears or adds made by loadConfig during iteration do not change
            // the list being looped over.
            for (event in ArrayList<RestrictiveEvent>(restrictiveEvents)) {
                if (eventName == event.eventName) {
                    for (key in event.restrictiveParams.keys) {
                        if (paramName == key) {
                            return event.restrictiveParams[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            ErrorGuard.handle(e, this)
        }
        return null
    }

    class RestrictiveEvent(var eventName: String, var restrictiveParams: Map<String, String>)

    /** Rebuilds the restrictive event rules from the fetched settings. */
    fun loadConfig() {
        if (ErrorGuard.isDisabled(this)) return
        try {
            // A missing settings object or an empty body returns before any clearing, so the
            // previously loaded rules remain.
            val s = SettingsRepository.fetch(AppFlags.key, false) ?: return
            val string = s.body
            if (string != null) {
                if (string.isEmpty()) return
                val trackerConfig = JSONObject(string)

                // Clearing happens only after the body parses as JSON, so malformed text also
                // leaves the old rules untouched.
                restrictiveEvents.clear()
                processEventNames.clear()

                val eventNames: MutableIterator<*> = trackerConfig.keys()
                while (eventNames.hasNext()) {
                    val eventName = eventNames.next() as String
                    val eventConfig = trackerConfig.getJSONObject(eventName)
                    if (eventConfig != null) {
                        val restrictiveConfig = eventConfig.optJSONObject("restrictive_param")
                        val event =
                            RestrictiveEvent(eventName, HashMap<String, String>())

                        // An event without "restrictive_param" is not stored as a rule. For
                        // example, {"buy":{"process_event_name":1}} only adds "buy" to
                        // processEventNames.
                        if (restrictiveConfig != null) {
                            event.restrictiveParams = JsonUtils.toMap(restrictiveConfig)
                            restrictiveEvents.add(event)
                        }

                        // Only the key's presence matters; its value is never read.
                        if (eventConfig.has("process_event_name")) {
                            processEventNames.add(event.eventName)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            ErrorGuard.handle(e, this)
        }
    }

    companion object {
        val instance: RestrictiveEventRegistry = RestrictiveEventRegistry()
        val restrictiveEvents: MutableList<RestrictiveEvent> = ArrayList<RestrictiveEvent>()
        /**
         * A copy-on-write set, so reads can iterate safely while a reload clears and refills it.
         */
        val processEventNames: MutableSet<String?> =
            CopyOnWriteArraySet<String?>()
        var initialized = false
    }
}
