package app.auth.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, before the null
 * check.
 */
object ViewModelFactories {

    // Default factory of the hosting activity; [expression] names it in the failure message.
    @JvmStatic
    fun createViewModelFactory(
        fragment: Fragment,
        expression: String
    ): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
            ?: throw NullPointerException("$expression must not be null")
}
