/*
 * Stand-in for an event parcel of Google Analytics for Firebase's measurement service (obfuscated
 * inside play-services-measurement-impl): name, parameters, origin and time.
 */
package measurement;

import android.os.Bundle;

public final class MeasurementEvent {

    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public MeasurementEvent(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
