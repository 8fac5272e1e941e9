/*
 * Adapts a Kotlin (Any?) -> Boolean function to Java's Predicate by delegating test.
 */
package app.card.fragment

import java.util.function.Predicate

internal class FunctionPredicate(private val function: (Any?) -> Boolean) : Predicate<Any?> {
  override fun test(t: Any?): Boolean = function(t)
}
