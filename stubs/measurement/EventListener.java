/*
 * Stand-in for the event listener of Google Analytics for Firebase's measurement service
 * (obfuscated inside play-services-measurement-impl): an event with its name, origin and
 * parameters is handed to the listener.
 */
package measurement;

import android.os.Bundle;

public interface EventListener {

    void onEvent(String name, String origin, Bundle bundle);
}
