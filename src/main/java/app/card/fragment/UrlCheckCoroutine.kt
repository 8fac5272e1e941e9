/*
 * Handles a successful URL-availability response. It hides the keyboard, shows the check message,
 * treats the URL as taken when the returned list is non-empty, and enables saving to match.
 */
package app.card.fragment

import data.network.response.BaseResponse
import app.ui.util.hideSoftKeyboard
import app.ui.util.setVisible

internal fun urlCheckCoroutine(state: BaseResponse<*>, host: CardEditUrlProfileDialogFragment) {
    // data must be a List or null; any other type throws at this cast.
    val response = state.data as List<*>?
    val binding = host.binding
    val activity = host.activity
    if (activity != null) {
        val rootLayout = host.binding.root
        activity.hideSoftKeyboard(rootLayout)
    }
    val textView = binding.tvCheckUrl
    textView.setVisible()
    var exists = false
    if (response != null && !response.isEmpty()) {
        exists = true
    }
    if (!exists) {
        host.applyCheckResult(binding.tvCheckUrl, false)
    } else {
        host.applyCheckResult(binding.tvCheckUrl, true)
    }
    val buttonSave = binding.btnSave
    var text: CharSequence? = host.binding.edtProfileUrl.text
    if (text == null) {
        text = ""
    }
    // Saving is allowed only for an unused URL without spaces
    val enabled = !exists && !text.contains(" ")
    // For example, an unused "my card" still leaves saving disabled because of its space.
    buttonSave.setEnabled(enabled)
}
