/*
 * Wraps a lambda over a nullable CardLinkTap as a Java Predicate; test returns the lambda's
 * result.
 */
package app.insight

import java.util.function.Predicate
import app.model.CardLinkTap as Type

internal class ConditionPredicate(
    private val function: Function1<Type?, Boolean>
) : Predicate<Type?> {
    override fun test(p: Type?): Boolean = function.invoke(p)
}
