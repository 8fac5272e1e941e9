/*
 * Stand-in for the Facebook SDK's feature-flag store (the SDK is not served) under the name the
 * app's merged app.tasks.DeferredTask (kind 3) uses: an updater holds the store, whose update()
 * takes the flag's new enabled value (a string, as fetched).
 */
package gatekeeper

class FlagStore {
    @Volatile
    var enabledValue: String? = null
        private set

    fun update(value: String) {
        enabledValue = value
    }

    class Updater(val store: FlagStore)
}
