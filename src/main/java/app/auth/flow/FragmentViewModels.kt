/*
 * Lets a fragment fetch its host activity's ViewModelStore, which every fragment of that activity
 * shares.
 */
package app.auth.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal object FragmentViewModels {
    fun Fragment.requireViewModel(tag: String): ViewModelStore {
        return requireActivity().viewModelStore
    }
}
