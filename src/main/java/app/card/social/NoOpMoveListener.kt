/*
 * Default move callback that ignores both positions; it is the adapter's initial onMove.
 */
package app.card.social

val NoOpMoveListener : (from: Int, to: Int) -> Unit = { _, _ -> }
