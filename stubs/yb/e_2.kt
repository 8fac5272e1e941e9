/*
 * Stand-in for the Facebook SDK's filter of exception-analysis report files (InstrumentUtility,
 * the SDK is not served) under the minified name app.events.CrashShieldCallback uses: a accepts
 * the report files named analysis_log_<time>.json.
 */
package yb

import java.io.FilenameFilter

object e_2 {
    @JvmField
    val a = FilenameFilter { _, name -> Regex("^analysis_log_[0-9]+\\.json$").matches(name) }
}
