/*
 * Adapts a Kotlin (T) -> Boolean function to java.util.function.Predicate.
 */
package app.cardphoto

import java.util.function.Predicate

class FunctionPredicate<T>(private val function: (t: T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean = function(t)
}
