package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Firebase Analytics is a host: under Robolectric it has no measurement service and drops every
 * event. This shadow keeps the events the app logs, in order, so a test can read them.
 */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    companion object {
        val events = ArrayList<Pair<String, Bundle?>>()
    }
}
