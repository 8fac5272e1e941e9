/*
 * Runs one of three jobs, chosen by an integer action code, on an untyped target that each branch
 * casts to the type it needs, so a target that does not match its action throws
 * ClassCastException. Action 0 recreates an Activity: on API 28 and up it does so directly, and
 * below that it first tries a reflective path through NetworkRepository wrapped in temporary
 * lifecycle callbacks. Action 1 marks a SessionTimer's owner for refresh once five minutes have
 * passed. Any other code treats the target as an application id, sends device details to its
 * app_indexing_session endpoint and turns AppIndexing on or off from the reply.
 */
package app.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import app.network2.ApiRequestQueue
import app.network2.AppFlags
import guard.Guard
import java.util.Locale
import indexing.AppIndexing
import org.json.JSONArray
import toggles.Toggles
import session.SessionOwner
import session.SessionTimer
import support.AttributionIds
import support.Locales

/** Runs one of several small tasks on [target], chosen by [action]. */
class TaskRunnable(
    val target: Any,
    val action: Int,
) : Runnable {
    override fun run() {
        when(action) {
            RUN_RECREATE_AFTER_CONFIG_CHANGE -> {
                val activity = target as Activity
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing) {
                    val targetClass = NetworkRepository.activityClass
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        var didRecreate = false
                        // The reflective path is skipped when legacy mode is on but recreateMethod
                        // is null, or when altTokenField and altInstanceField are both null.
                        if (!(NetworkRepository.isLegacyEnabled() && NetworkRepository.recreateMethod == null ||
                                NetworkRepository.altTokenField == null && NetworkRepository.altInstanceField == null)
                        ) {
                            try {
                                // A null token or instance leaves didRecreate false, so the plain
                                // recreate below still runs.
                                val token = NetworkRepository.tokenField.get(activity)
                                if (token != null) {
                                    val instance = NetworkRepository.instanceField.get(activity)
                                    if (instance != null) {
                                        val application = activity.application
                                        val callbacks =
                                            NetworkRepository.ActivityLifecycleCallbacks(activity)
                                        // The callbacks are registered before the recreate call,
                                        // and every exit from the inner try posts their removal.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val mainHandler = NetworkRepository.handler
                                        mainHandler.post(CallbackRunnable(callbacks, token))
                                        try {
                                            if (NetworkRepository.isLegacyEnabled()) {
                                                // The argument list must match the reflected
                                                // method's parameters; any mismatch throws and ends
                                                // in the plain recreate.
                                                NetworkRepository.recreateMethod.invoke(
                                                    instance, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } catch (t: Throwable) {
                                            // Removal is posted before the error is rethrown; the
                                            // outer catch then swallows it, leaving didRecreate
                                            // false.
                                            mainHandler.post(UnregisterRunnable(application, callbacks))
                                            throw t
                                        }
                                        // This is posted to the same handler after
                                        // CallbackRunnable, so it runs after that runnable.
                                        mainHandler.post(UnregisterRunnable(application, callbacks))
                                        didRecreate = true
                                    }
                                }
                            } catch (e: Throwable) {
                                // Ignore errors, the activity is recreated the plain way below
                            }
                        }
                        if (!didRecreate) {
                            activity.recreate()
                        }
                    }
                }
            }
            CHECK_AND_UPDATE_REFRESH_STATUS -> {
                val timer = target as SessionTimer
                // The limit is inclusive, so an elapsedMs of 300000 triggers a refresh and 299999
                // does not. The timer's listener must be a SessionOwner.Listener.
                if (timer.elapsedMs >= SESSION_TIMEOUT) {
                    (timer.listener as SessionOwner.Listener).owner.needsRefresh = true
                    // Resetting the timer means the next refresh needs another full five minutes.
                    timer.elapsedMs = 0L
                }
            }
            else -> {
                val applicationId = target as String
                // The branch does nothing while Guard reports AppIndexing as crashing; errors
                // inside it are passed to Guard.handleThrowable.
                if (!Guard.isCrashing(AppIndexing::class.java)) {
                    try {
                        val publishParams = Bundle()
                        val context = AppFlags.appContext()
                        val attributionIdentifiers = AttributionIds.instance.forContext(context)
                        // The array is positional: model, advertiser id, the fixed "0", the toggle
                        // flag, then the locale. Missing values become "" so later entries keep
                        // their places.
                        val extinfo = JSONArray()
                        extinfo.put(Build.MODEL ?: "")
                        val advertiserId = attributionIdentifiers?.attributionId()
                        if (advertiserId != null) {
                            extinfo.put(advertiserId)
                        } else {
                            extinfo.put("")
                        }
                        extinfo.put("0")
                        extinfo.put(if (Toggles.isEnabled()) "1" else "0")
                        val currentLocale = Locales.currentLocale()
                        // For example, an English US locale gives "en_US", and a locale with no
                        // country gives "en_".
                        extinfo.put("${currentLocale.language}_${currentLocale.country}")
                        val extInfoParam = extinfo.toString()
                        publishParams.putString(
                            "device_session_id",
                            AppIndexing.sessionId()
                        )
                        publishParams.putString("extinfo", extInfoParam)
                        // An application id of "123" gives the path "123/app_indexing_session";
                        // Locale.US keeps that formatting independent of the device locale.
                        val response = ApiRequestQueue.send(String.format(Locale.US, "%s/app_indexing_session", applicationId), publishParams, null).execute()
                        val jsonRes = response.body
                        // A missing body or a missing key both count as disabled.
                        AppIndexing.isEnabled.set(
                            jsonRes != null && jsonRes.optBoolean("is_app_indexing_enabled", false))
                        // When indexing is disabled the cached session is cleared; when it is
                        // enabled the indexer, if there is one, is started.
                        if (!AppIndexing.isEnabled.get()) {
                            AppIndexing.cachedSession = null
                        } else {
                            AppIndexing.indexer?.start()
                        }
                        // pending is cleared only when the request succeeds; a thrown error leaves
                        // it as it was.
                        AppIndexing.pending = false
                    } catch (t: Throwable) {
                        Guard.handleThrowable(t, AppIndexing::class.java)
                    }
                }
            }
        }
    }

    companion object {
        private const val RUN_RECREATE_AFTER_CONFIG_CHANGE = 0
        private const val CHECK_AND_UPDATE_REFRESH_STATUS = 1
        /**
         * 5 * 60 * 1000 = 300000 milliseconds.
         */
        private const val SESSION_TIMEOUT = 5 * 60 * 1000L
    }
}
