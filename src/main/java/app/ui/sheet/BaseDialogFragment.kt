package app.ui.sheet

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's plain dialogs (confirmations, name prompts, full-width sheets): a
 * DialogFragment showing [layout] when one is given, else the view its subclass inflates.
 */
abstract class BaseDialogFragment(@LayoutRes layout: Int = 0) : DialogFragment(layout) {

    /** Closes the dialog. */
    fun dismissDialog() {
        dismiss()
    }
}
