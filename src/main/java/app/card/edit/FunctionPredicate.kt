/*
 * Wraps a Kotlin function as a java.util.function.Predicate for APIs such as removeIf.
 */
package app.card.edit

import java.util.function.Predicate

class FunctionPredicate<T>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean {
        return function(t)
    }
}
