/*
 * Stand-in for the Facebook SDK's CodelessManager (the SDK is not served) under the minified name
 * app.events.CrashShieldCallback uses: f says whether codeless event matching is on (it starts on,
 * and the codeless-events feature check turns it on or off).
 */
package lb

import java.util.concurrent.atomic.AtomicBoolean

object b_2 {
    @JvmField
    val f = AtomicBoolean(true)
}
