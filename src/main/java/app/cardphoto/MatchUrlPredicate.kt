/*
 * Tests whether a card photo's image source equals the URL in fragment.cardPhotos at the given
 * position.
 */
package app.cardphoto

import app.model.CardContentPhoto

class MatchUrlPredicate(private val fragment: CardAddPhotoFragment, private val position: Int) :
    Function1<CardContentPhoto, Boolean> {
    override fun invoke(p1: CardContentPhoto): Boolean {
        return p1.image?.src == fragment.cardPhotos[position].url
    }
}
