package app.setup.socialicon

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.binding.SearchEmptyStateBinding
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2
import kotlinx.coroutines.flow.launchIn

/**
 * Starts an icon search when the keyboard's Done action fires. The request flow runs through the
 * view model's loading and error handling and is collected in the fragment's lifecycle scope.
 * Results go to UpdateSearchResultsCoroutine, and errors go to ShowSearchErrorCoroutine.
 */
class SocialSearchEditorActionListener(private val fragment: AddSocialIconFragment2) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val binding = SearchEmptyStateBinding.bind(fragment.binding.root)
            val viewModel = fragment.viewModel
            // The lowercased text is wrapped as a case-insensitive pattern string, so "Face"
            // becomes "/face/i".
            viewModel.searchIcons("/${binding.editText.text.toString().lowercase()}/i")
                .withLoading(viewModel)
                .withErrorHandling(viewModel)
                .onSuccess { UpdateSearchResultsCoroutine(fragment, binding)(it) }
                .onError { ShowSearchErrorCoroutine(fragment)(it) }
                .launchIn(fragment.lifecycleScope)
            // Returning true marks the Done action as consumed.
            return true
        }
        // Any other action is left for the default editor handling.
        return false
    }

}
