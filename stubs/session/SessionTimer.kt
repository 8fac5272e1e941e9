/*
 * Stand-in for a session timer (its library is not named by the callers): the elapsed time of the
 * current session and the listener told about it, which the app's refresh check reads and resets.
 */
package session

class SessionTimer(@JvmField var listener: Any? = null) {
    @JvmField
    var elapsedMs: Long = 0L
}
