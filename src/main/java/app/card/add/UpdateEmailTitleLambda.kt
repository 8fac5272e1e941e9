package app.card.add

/** The thumbnail of a new e-mail block has been uploaded: the block is created with its url. */
class UpdateEmailTitleLambda(private val fragment: CardAddEmailFragment) : (String?) -> Unit {
    override fun invoke(url: String?) = fragment.submitCard(url)
}
