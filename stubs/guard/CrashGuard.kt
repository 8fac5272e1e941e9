/*
 * The Facebook SDK's crash shield under the name the app's copied sorting.SortComparator uses:
 * the same stand-in as app.crash.CrashGuard.
 */
package guard

typealias CrashGuard = app.crash.CrashGuard
