/*
 * Wraps a lambda over a nullable CardLinkTap as a Java Predicate, with test simply returning the
 * lambda's result.
 */
package app.insight

import java.util.function.Predicate
import app.model.CardLinkTap as InsightLink

internal class ConditionPredicateC(
    private val function: Function1<InsightLink?, Boolean>
) : Predicate<InsightLink?> {
    override fun test(p: InsightLink?): Boolean = function.invoke(p)
}
