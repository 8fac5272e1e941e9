package app.card.add

import app.ui.binding.SettingsTabsBinding
import text.ApiException

class UriUpdateErrorHandler(
    private val fragment: CardAddEmailFragment,
    private val binding: SettingsTabsBinding
) {
    operator fun invoke(e: Any?) {
        with(e as ApiException) {
            // The cast throws on null or non-ApiException input. The snackbar anchors to the
            // passed binding.
            fragment.showSnackbar(binding.root, message)
        }
    }
}
