/*
 * Stand-in for HighlightPro's Constraints (see HighlightPro.kt): where a step's tip stands against
 * the highlighted view, one horizontal and one vertical, joined with +.
 */
package com.hyy.highlightpro.parameter

sealed class Constraints {
    object TopToTopOfHighlight : Constraints()
    object BottomToTopOfHighlight : Constraints()
    object BottomToBottomOfHighlight : Constraints()
    object TopToBottomOfHighlight : Constraints()
    object StartToStartOfHighlight : Constraints()
    object StartToEndOfHighlight : Constraints()
    object EndToEndOfHighlight : Constraints()
    object EndToStartOfHighlight : Constraints()
    object CenterHorizontalOfHighlight : Constraints()
    object CenterVerticalOfHighlight : Constraints()

    operator fun plus(other: Constraints): List<Constraints> = listOf(this, other)
}
