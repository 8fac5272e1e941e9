package com.lanvirix.android.snapcard.ui.base

import android.view.View
import androidx.annotation.LayoutRes
import app.analytics.AstraAnalytics
import app.config.AppConfig
import app.config.ConfigKey
import app.ui.sheet.BaseMvpFragment

/**
 * A layout fragment of a BaseActivity that also logs share events, reads remote-config values and
 * shows errors in a snackbar. Hosted elsewhere, the tracker and the config are null.
 */
abstract class BaseFragment(@LayoutRes layout: Int) : BaseMvpFragment(layout) {

    val eventTracker: EventTracker?
        get() = getAnalyticsHelper()?.let { EventTracker(it) }

    val remoteConfig: RemoteConfig?
        get() = getAdsHelper()?.let { RemoteConfig(it) }

    fun showError(anchorView: View, message: String?) = showSnackbar(anchorView, message)

    /** Logs a share option's condition (the card-share event). */
    class EventTracker(private val analytics: AstraAnalytics) {
        fun track(condition: String) = analytics.logCardShare(condition)
    }

    class RemoteConfig(private val config: AppConfig) {
        fun <T> getValue(key: ConfigKey, clazz: Class<T>): T? = config.getConfigValue(key, clazz)
    }
}
