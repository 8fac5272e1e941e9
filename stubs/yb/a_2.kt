/*
 * The callback of a sent exception-analysis report under the minified name
 * app.events.CrashShieldCallback uses: the app's instrumentation.InstrumentationResponseHandler.
 */
package yb

typealias a_2 = instrumentation.InstrumentationResponseHandler
