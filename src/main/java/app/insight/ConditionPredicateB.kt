/*
 * Wraps a lambda over a nullable CardLinkTap as a Java Predicate, with test simply returning the
 * lambda's result.
 */
package app.insight

import java.util.function.Predicate
import app.model.CardLinkTap as Condition

internal class ConditionPredicateB(
    private val function: Function1<Condition?, Boolean>
) : Predicate<Condition?> {
    override fun test(p: Condition?): Boolean = function.invoke(p)
}
