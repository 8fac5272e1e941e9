/*
 * Receives notice that a connection was made, with a Bundle, or was suspended with a code.
 */
package api.internal;

import android.os.Bundle;

public interface ConnectionCallbacks
{

	void onConnected(Bundle bundle);

	void onConnectionSuspended(int i);
}
