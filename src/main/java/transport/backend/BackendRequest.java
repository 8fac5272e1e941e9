/*
 * A value holding the events and extras bytes of one backend request, with equality defined
 * against any BackendRequestBase.
 */
package transport.backend;

import java.util.Arrays;

import com.google.android.datatransport.runtime.EventInternal;

public final class BackendRequest extends BackendRequestBase {
    public final Iterable<EventInternal> events;
    public final byte[] extras;

    public BackendRequest(Iterable<EventInternal> events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        // Extras are printed by content through Arrays.toString, for example [1, 2], not by array
        // identity.
        return new StringBuilder("BackendRequest{events=").append(events).append(", extras=")
                .append(Arrays.toString(extras)).append("}").toString();
    }

    @Override
    public final byte[] getExtras() {
        // Returns the stored array itself, so callers share it with this request.
        return extras;
    }

    @Override
    public final Iterable<EventInternal> getEvents() {
        return events;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any BackendRequestBase, not only this class. It compares events with
        // equals and extras by array content.
        if (o instanceof BackendRequestBase) {
            BackendRequestBase other = (BackendRequestBase) o;
            // Read the array directly when possible to avoid a copy through the getter
            return events.equals(other.getEvents())
                    && Arrays.equals(extras, other instanceof BackendRequest ? ((BackendRequest) other).extras : other.getExtras());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the events hash with 0xf4243, multiplies the result by 1000003, then XORs in the
        // content hash of extras. Null extras contribute Arrays.hashCode(null), which is 0.
        return (events.hashCode() ^ 0xf4243) * 1000003 ^ Arrays.hashCode(extras);
    }
}
