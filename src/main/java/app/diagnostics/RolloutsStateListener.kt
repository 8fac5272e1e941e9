/*
 * Maps each entry of the incoming rollout state through k_2.a and, while holding userMetadata.f,
 * passes the mapped list to f.b.
 */
package app.diagnostics

import android.util.Log
import gh.k_2
import gh.m_2
import gh.o_2
import mi.e_2
import mi.f_2

class RolloutsStateListener(
    private val userMetadata: o_2
) : f_2 {

    override fun a(rolloutsState: e_2) {
        val newAssignments = rolloutsState
            .a()
            .map {
                k_2.a(
                    it.c(),
                    it.a(),
                    it.b(),
                    it.e(),
                    it.d()
                )
            }

        // Locking on f keeps the check and the update below as one step against concurrent
        // callers.
        synchronized(userMetadata.f) {
            // check for changes between current assignments and the states, if any
            if (userMetadata.f.b(newAssignments)) {
                // update metadata
                userMetadata.b.b(
                    m_2(
                        userMetadata,
                        userMetadata.f.a()
                    )
                )
            }
        }

        // Return value is ignored
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }
}
