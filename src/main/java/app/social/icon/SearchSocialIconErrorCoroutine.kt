/*
 * Error callback for social icon searches that shows the error message in a snackbar.
 */
package app.social.icon

import text.ApiException

class SearchSocialIconErrorCoroutine(private val fragment: AddSocialIconFragment) : suspend (ApiException) -> Unit {
    override suspend fun invoke(it: ApiException) {
        fragment.showSnackbar(fragment.binding.root, it.message)
    }
}
