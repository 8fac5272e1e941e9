package app.card.add

import app.ui.binding.SettingsTabsBinding
import text.ApiException

class ThumbnailUpdateErrorHandler(
    private val fragment: CardAddEmailFragment,
    private val binding: SettingsTabsBinding
) {
    operator fun invoke(e: Any?) {
        with(e as ApiException) {
            // The snackbar anchors to the passed binding's root, not the fragment's own binding.
            fragment.showSnackbar(binding.root, message)
        }
    }
}
