package card.add.form

import text.ApiException

internal fun CardAddFormFragment.deleteCardContentErrorCoroutine(it: ApiException) {
        // Only reports the API error message; no activity state is changed.
        showErrorSnackbar(binding.root, it.message)
    }
