/*
 * Stand-in for one of media3 DefaultAnalyticsCollector's listener-event lambdas under the minified
 * name the app's merged app.tasks.ActionRunnable2 builds (v_2(eventTime, kind)); kind 2 is the
 * player-released event (onPlayerReleased), the only one the callers send.
 */
package app.tasks

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

class v_2(
    private val eventTime: AnalyticsListener.EventTime,
    private val kind: Int,
) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            2 -> listener.onPlayerReleased(eventTime)
        }
    }
}
