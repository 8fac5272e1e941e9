/*
 * The screen app.callbacks4.SignalAdapter hands an activity result to (its onActivityResult): the
 * screen keeps a result it is waiting on (pendingResult) and applies it once the launched screen
 * answers OK. No screen of the tree names it yet.
 */
package app.owner

interface Owner {
    val pendingResult: Any?

    fun applyResult(result: Any?)
}
