/*
 * Stand-in for a CameraX camera2 internal under the minified names the app's merged
 * app.tasks.AsyncActionRunnable (kind 0) uses: it holds a receiver (f) that is handed a capture
 * session item (x.x2_2) through r(). The minified code no longer tells which camera2 class this
 * is, so whoever builds it supplies the receiver.
 */
package x

class c3_2(@JvmField val f: Receiver) {
    fun interface Receiver {
        fun r(item: x2_2)
    }
}
