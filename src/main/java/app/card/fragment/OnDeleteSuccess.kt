package app.card.fragment

/**
 * The card shown was deleted: the Card tab opens the user's primary card again.
 */
internal class OnDeleteSuccess(private val fragment: CardFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(result: Unit) {
        fragment.requestCardPrimary()
    }
}
