/*
 * Callback that accepts a string and does nothing with it.
 */
package app.dialog

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}
