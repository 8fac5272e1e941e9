package transport.backend;

import events.Event;

/**
 * Request contract: an opaque extras payload plus the events to send.
 */
public abstract class BackendRequestBase {
    public abstract byte[] getExtras();

    public abstract Iterable<Event> getEvents();
}
