/*
 * Stand-in for the Facebook SDK's Utility (the SDK is not served) under the minified name
 * app.events.CrashShieldCallback uses: C() whether data processing is restricted (limited data
 * use); this app sets no data processing options, so it never is.
 */
package wb

object h0_2 {
    @JvmStatic
    fun C(): Boolean = false
}
