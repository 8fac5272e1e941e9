/*
 * Stand-in for the Facebook SDK's ExceptionAnalyzer (the SDK is not served) under the minified name
 * app.events.CrashShieldCallback uses: a says whether exception analysis is on.
 */
package yb

object b_2 {
    @JvmField
    var a: Boolean = false
}
