package cardadd.paragraph

/** Keeps the paragraph's emphasis in step with the option picked in the emphasis list. */
class EmphasisSelectionHandler(private val fragment: CardAddParagraphFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.paragraphEmphasisOptions.getOrNull(position)?.let {
            fragment.defaultEmphasis = fragment.emphasisToStyle(it)
        }
    }
}
