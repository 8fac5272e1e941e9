/*
 * Shows an API failure's message in a snackbar anchored to the fragment's root view.
 */
package app.editcontent

import text.ApiException
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment

suspend fun (CardContentEditFragment).showIndexCardErrorCoroutine(exception: ApiException) {
    showSnackbar(binding.root, exception.message)
}
