package splash

import app.fragment.s0_2
import ah.q_2
import app.ui.ActivityHelper
import app.ui.ConfigActivationCallback
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import com.lanvirix.android.snapcard.ui.splash.SplashActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.ActivateFetchedListener
import app.config.AppConfig
import app.config.RemoteConfigSettingsInit
import app.analytics.AstraAnalytics
import app.network2.v_2
import ii.h_2
import ii.l_2
import ji.f_2
import og.g_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.HashMap

/**
 * Stores the paywall flag, then hands navigation to the config activation callback.
 */
class RemoteConfigFetcher(private val activity: SplashActivity) : (Boolean) -> Unit {

    override fun invoke(isPaywallV2: Boolean) {
        PaywallState.getInstance()?.enabled = isPaywallV2

        // With no current activity, nothing further runs, including navigation.
        val createActivity = ActivityHelper.currentActivity(activity)
        if (createActivity != null) {
            val navigateAfterSplash = NavigateAfterSplash(activity)
            val analytics = AstraAnalytics.create(createActivity.context)
            if (analytics != null) {
                analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(analytics.context)
            }
            val appConfig = AppConfig.getInstance()
            if (appConfig != null) {
                val activateFetched = ConfigActivationCallback(navigateAfterSplash)
                val directExecutor = q_2.INSTANCE
                // The fetch chain starts only while no remote config is stored. The config is
                // stored right after the chain starts, so later calls go straight to activation.
                if (appConfig.remoteConfig == null) {
                    val remoteConfig = g_2.d().b(l_2::class.java).b()
                    val defaultRemoteConfig: ii.c_2 = g_2.d().b(l_2::class.java).b()

                    val settingsBuilder = h_2.a_2()
                    RemoteConfigSettingsInit.invoke(settingsBuilder)
                    val settings = h_2(settingsBuilder)
                    Tasks.call(defaultRemoteConfig.c, ii.b_2(defaultRemoteConfig, settings))

                    // Reads the key/value entries of the bundled defaults resource.
                    val context = defaultRemoteConfig.a
                    val defaults = HashMap<String, String>()
                    try {
                        val resources = context.resources
                        if (resources != null) {
                            val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                            var eventType = xml.eventType
                            var tagName: String? = null
                            var key: String? = null
                            var value: String? = null
                            // An entry is stored only when its end tag arrives with both key and
                            // value set. For example, <entry><key>a</key><value>b</value></entry>
                            // gives a→b, and an entry lacking a value is dropped. A repeated key
                            // keeps the later value.
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    tagName = xml.name
                                } else if (eventType == XmlPullParser.END_TAG) {
                                    if (xml.name == "entry") {
                                        if (key != null && value != null) {
                                            defaults[key] = value
                                        }
                                        key = null
                                        value = null
                                    }
                                    // Clearing the tag name on every end tag stops whitespace
                                    // between tags from being read as a key or value.
                                    tagName = null
                                } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                                    when (tagName) {
                                        "key" -> key = xml.text
                                        "value" -> value = xml.text
                                    }
                                }
                                eventType = xml.next()
                            }
                        }
                    } catch (e: XmlPullParserException) {
                        // Entries read so far are kept.
                    } catch (e: IOException) {
                        // Entries read so far are kept.
                    }

                    val defaultsContainer: f_2? = try {
                        // An empty map still builds a container. If building fails, no defaults
                        // are written.
                        f_2(JSONObject(defaults as Map<*, *>), f_2.h, JSONArray(), JSONObject(), 0L, JSONArray())
                    } catch (e: JSONException) {
                        Tasks.forResult<Void>(null)
                        null
                    }
                    if (defaultsContainer != null) {
                        defaultRemoteConfig.f.d(defaultsContainer).onSuccessTask(directExecutor, v_2.p)
                    }

                    val fetchHandler: com.google.firebase.remoteconfig.internal.b_2 = defaultRemoteConfig.g
                    // Falls back to the built-in interval when none has been saved.
                    val minimumFetchInterval = fetchHandler.g.a.getLong(
                        "minimum_fetch_interval_in_seconds",
                        com.google.firebase.remoteconfig.internal.b_2.i
                    )
                    // Copying the headers keeps the added fetch-type header out of the handler's
                    // own map.
                    val headers = HashMap<String, String>(fetchHandler.h)
                    headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
                    fetchHandler.e.b()
                        .continueWithTask(fetchHandler.c, ji.g_2(fetchHandler, minimumFetchInterval, headers))
                        .onSuccessTask(directExecutor, s0_2.a)
                        .onSuccessTask(defaultRemoteConfig.c, x7.a_2(defaultRemoteConfig))
                        .addOnCompleteListener(ActivateFetchedListener(activateFetched))
                    appConfig.remoteConfig = remoteConfig
                } else {
                    // A config already exists, so activation runs at once without fetching.
                    activateFetched.invoke()
                }
            }
        }
    }
}
