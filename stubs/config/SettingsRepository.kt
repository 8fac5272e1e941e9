/*
 * Stand-in for the Facebook SDK's FetchedAppSettingsManager (not served). The SDK fetches an app's
 * settings from the Graph API host, which can't be had here; every fetch fails as it does offline,
 * so fetch answers null and callers keep what they have.
 */
package config

object SettingsRepository {
    /** An app's fetched settings; body is the raw restrictive-data setting JSON. */
    class FetchedSettings(@JvmField val body: String?)

    @JvmStatic
    fun fetch(applicationId: String?, forceRequery: Boolean): FetchedSettings? = null
}
