/*
 * Stand-in for the event collector merged into app.callbacks4.FragmentResultCallback: it keeps
 * the state captured for each event (snapshots) that a batch hands to the listeners.
 */
package app.callbacks4

class Holder {
    @JvmField
    val snapshots = HashMap<Int, Any?>()
}
