/*
 * Takes a paywall flag and records it on PaywallState. It then sets up analytics for the current
 * activity and wraps NavigateAfterSplash in a ConfigActivationCallback. On the first call it
 * applies fetch settings and loads defaults from the bundled XML resource. It then starts
 * fetchAndActivate, with ActivateFetchedListener handing completion to the callback, and stores
 * the remote config on AppConfig. Later calls find the stored config and invoke the callback at
 * once.
 */
package splash

import app.ui.ActivityHelper
import app.ui.ConfigActivationCallback
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import com.lanvirix.android.snapcard.ui.splash.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.config.ActivateFetchedListener
import app.config.AppConfig
import app.config.FetchIntervalSettings
import app.analytics.AstraAnalytics
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.HashMap

class RemoteConfigFetcher(private val activity: SplashActivity) : (Boolean) -> Unit {

    override fun invoke(isPaywallV2: Boolean) {
        // A null PaywallState instance leaves the flag unset.
        PaywallState.Companion.getInstance()?.enabled = isPaywallV2

        // With no current activity the method returns without navigating.
        val createActivity = ActivityHelper.currentActivity(activity)
        if (createActivity != null) {
            val navigateAfterSplash = NavigateAfterSplash(activity)
            val analytics = AstraAnalytics.create(createActivity.applicationContext)
            if (analytics != null) {
                analytics.analytics = FirebaseAnalytics.getInstance(analytics.context)
            }
            val appConfig = AppConfig.getInstance()
            if (appConfig != null) {
                val activateFetched = ConfigActivationCallback(navigateAfterSplash)
                // Only a call made while appConfig has no remoteConfig sets up and fetches. Any
                // later call goes straight to the callback.
                if (appConfig.remoteConfig == null) {
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    // getInstance returns the same default instance both times, so the settings
                    // and defaults apply to the object stored below.
                    val defaultRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

                    val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                    // The builder passes through FetchIntervalSettings before build, so the built
                    // settings carry whatever it set.
                    FetchIntervalSettings.invoke(settingsBuilder)
                    val settings = settingsBuilder.build()
                    defaultRemoteConfig.setConfigSettingsAsync(settings)

                    // Reads the key/value entries of the bundled defaults resource.
                    val context = createActivity
                    val defaults = HashMap<String, String>()
                    try {
                        val resources = context.resources
                        if (resources != null) {
                            val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                            try {
                            var eventType = xml.eventType
                            var tagName: String? = null
                            var key: String? = null
                            var value: String? = null
                            // tagName holds the last opened tag, and text is kept only under key
                            // or value. Example: <entry><key>a</key><value>b</value></entry> sets
                            // key a and value b, and the pair is stored at </entry>.
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    tagName = xml.name
                                } else if (eventType == XmlPullParser.END_TAG) {
                                    if (xml.name == "entry") {
                                        // An entry missing its key or value is dropped. A repeated
                                        // key keeps the later value.
                                        if (key != null && value != null) {
                                            defaults[key] = value
                                        }
                                        key = null
                                        value = null
                                    }
                                    // Cleared at every end tag, so whitespace text between tags is
                                    // never taken as a key or value.
                                    tagName = null
                                } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                                    when (tagName) {
                                        "key" -> key = xml.text
                                        "value" -> value = xml.text
                                    }
                                }
                                eventType = xml.next()
                            }
                            } finally {
                                // The resource parser holds a native block until it is closed.
                                (xml as XmlResourceParser).close()
                            }
                        }
                    } catch (e: XmlPullParserException) {
                        // Entries read so far are kept.
                    } catch (e: IOException) {
                        // Entries read so far are kept.
                    }

                    // Every entry read so far becomes a default; an empty map sets none.
                    defaultRemoteConfig.setDefaultsAsync(defaults)

                    // Fetches with the interval set above, then activates; the listener runs on
                    // success and on failure.
                    defaultRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener(ActivateFetchedListener(activateFetched))
                    // Stored right after the fetch starts, so a later call takes the else branch
                    // even while the fetch is still running.
                    appConfig.remoteConfig = remoteConfig
                } else {
                    // Invokes the callback directly, with no fetch.
                    activateFetched.invoke()
                }
            }
        }
    }
}
