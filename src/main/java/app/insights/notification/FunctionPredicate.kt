package app.insights.notification

import java.util.function.Predicate

/**
 * An implementation of the [Predicate] interface that wraps a Kotlin function.
 *
 * This class allows using a Kotlin function as a [Predicate] in Java-compatible code.
 * It executes the provided [function] to determine whether the predicate condition is met.
 * @constructor Creates a [FunctionPredicate] with the specified [function].
 * @param function The Kotlin function to be wrapped as a predicate.
 */
internal class FunctionPredicate<T>(
    private val function: (T) -> Boolean,
) : Predicate<T> {
    /**
     * Tests whether the given [value] satisfies the predicate defined by the [function].
     */
    override fun test(value: T): Boolean = function(value)
}
