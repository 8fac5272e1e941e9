/*
 * Stand-in for the event type of a listener registry merged into the app's callbacks4 classes
 * (the library's ListenerSet-style event: invoke() delivers one event to one listener). The
 * library it came from is not in the build.
 */
package datastore

class EventRegistry {

    fun interface ResultListener {
        fun invoke(listener: Any?)
    }
}
