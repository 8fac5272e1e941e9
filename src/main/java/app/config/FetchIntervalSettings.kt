/*
 * Sets up a remote config settings builder so that fetches are never throttled by a wait between
 * them.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object FetchIntervalSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(remote: FirebaseRemoteConfigSettings.Builder) {
        // No minimum fetch interval
        remote.setMinimumFetchIntervalInSeconds(0L)
    }
}
