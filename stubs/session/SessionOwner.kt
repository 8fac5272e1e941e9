/*
 * Stand-in for the owner of a timed session (its library is not named by the callers): it is
 * flagged to refresh by the app's refresh check, through the listener it gives its timer.
 */
package session

class SessionOwner {
    @JvmField
    var needsRefresh = false

    class Listener(@JvmField val owner: SessionOwner)
}
