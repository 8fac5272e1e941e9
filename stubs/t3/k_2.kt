/*
 * Stand-in for a minified library holder (t3.k_2.a_2) that the app's merged app.tasks.ActionRunnable
 * (kind 2) reads: b is the receiver (t3.l_2) the item is handed to. The minified code no longer tells
 * which library this is.
 */
package t3

class k_2 {
    class a_2(@JvmField val b: l_2)
}
