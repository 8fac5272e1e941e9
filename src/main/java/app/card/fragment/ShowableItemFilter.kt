/*
 * Predicate that is true only for content whose hided flag is true.
 */
package app.card.fragment

import app.model.CardContent

internal object ShowableItemFilter : (CardContent) -> Boolean {
    override fun invoke(content: CardContent): Boolean {
        return content.hided == true
    }
}
