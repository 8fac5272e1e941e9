/*
 * Stand-in for the Facebook SDK's FeatureManager (the real SDK is not in the build) under the
 * minified names the app's merged callbacks use: a_2 is the callback told whether a feature is
 * enabled, b_2 the features, c() the check. With no gatekeeper server every feature stays off.
 */
package wb

object l_2 {

    fun interface a_2 {
        fun h(enabled: Boolean)
    }

    enum class b_2 {
        CrashShield,
        ThreadCheck,
        ErrorReport,
    }

    private val enabled = HashSet<b_2>()

    @JvmStatic
    fun c(feature: b_2): Boolean = synchronized(enabled) { feature in enabled }
}
