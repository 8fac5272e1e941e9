/*
 * Uploads photos if any card photo has a uri, else handles the update with an empty list.
 */
package app.cardphoto

suspend fun CardAddPhotoFragment.updateCardContent() {
    val newPhotoContents = cardPhotos.filter { it.uri != null }

    if (newPhotoContents.isNotEmpty()) {
        uploadPhotos()
    } else {
        handleUpdateCardContentPhoto(arrayListOf())
    }
}
