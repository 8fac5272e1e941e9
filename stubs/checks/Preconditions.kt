/*
 * media3's Assertions.checkState under the name the app's merged app.tasks.TaskRunnable uses:
 * throws IllegalStateException when the expression is false.
 */
package checks

object Preconditions {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
