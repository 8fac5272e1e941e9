/*
 * Stand-in for a minified library type (t3.l_2 with its item type a_2) that the app's merged
 * app.tasks.ActionRunnable (kind 2) hands an item to through f(). The minified code no longer tells
 * which library this is, so l_2 is that receiver itself: whoever implements it supplies what f()
 * does with the item; an item carries its value (a).
 */
package t3

fun interface l_2 {
    fun f(item: a_2)

    class a_2(@JvmField val a: Any?)
}
