/*
 * Default position callback that ignores its argument; it is the adapter's initial onTextClick.
 */
package app.card.social

val NoOpHiddenListener : (Int) -> Unit = {}
