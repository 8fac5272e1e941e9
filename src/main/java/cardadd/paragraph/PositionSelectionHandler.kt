package cardadd.paragraph

/** Keeps the paragraph's alignment in step with the option picked in the position list. */
class PositionSelectionHandler(private val fragment: CardAddParagraphFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.paragraphPositionOptions.getOrNull(position)?.let {
            fragment.defaultPosition = fragment.positionToAlign(it)
        }
    }
}
