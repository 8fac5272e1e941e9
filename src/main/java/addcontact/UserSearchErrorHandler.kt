package addcontact

import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import text.ApiException

/**
 * The found user's card could not be loaded: the server's message is shown on the screen.
 */
class UserSearchErrorHandler(private val fragment: AddContactFragment) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        fragment.showSnackbar(fragment.binding.rootLayout, error.message)
    }
}
