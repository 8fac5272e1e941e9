/*
 * Stand-in for the synchronized store-clearing step of the library internals merged into
 * callbacks.CallbackDispatcher (run as a TaskRunner task, it empties the task's store).
 */
package sync

class SyncTask(@JvmField val store: MutableMap<String, Any?>)
