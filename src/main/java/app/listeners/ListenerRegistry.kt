package app.listeners

/**
 * Listeners kept by type; an Event is one notification, invoked once for each listener.
 */
class ListenerRegistry {
    interface Event<T> {
        fun invoke(p1: T)
    }
}
