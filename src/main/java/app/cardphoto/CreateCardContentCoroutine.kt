/*
 * Suspending extension that creates card content by delegating to saveCardContent.
 */
package app.cardphoto

suspend fun CardAddPhotoFragment.createCardContent() {
    saveCardContent()
}
