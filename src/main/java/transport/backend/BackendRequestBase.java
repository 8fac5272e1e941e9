package transport.backend;

import com.google.android.datatransport.runtime.EventInternal;

/**
 * Request contract: an opaque extras payload plus the events to send.
 */
public abstract class BackendRequestBase {
    public abstract byte[] getExtras();

    public abstract Iterable<EventInternal> getEvents();
}
