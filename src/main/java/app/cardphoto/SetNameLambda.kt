/*
 * Stores a picked layout name in the fragment's photoLayout field.
 */
package app.cardphoto

class SetNameLambda(private val fragment: CardAddPhotoFragment) : Function1<String, Unit> {
    override fun invoke(p: String) {
        fragment.photoLayout = p
    }
}
