/*
 * Marks the hosting CardAddContentActivity as having no unsaved changes and a result, records the
 * deleted card id, then leaves with a back press.
 */
package app.cardphoto

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity

suspend fun DeleteCardCoroutine(fragment: CardAddPhotoFragment) {
    if (fragment.activity is CardAddContentActivity) {
        (fragment.activity as CardAddContentActivity).hasUnsavedChanges = false
    }

    if (fragment.activity is CardAddContentActivity) {
        (fragment.activity as CardAddContentActivity).hasResult = true
    }

    // Update deleted card id
    if (fragment.activity is CardAddContentActivity) {
        (fragment.activity as CardAddContentActivity).deletedCardId = fragment.cardContent?.id.toString()
    }

    // exit
    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
}
