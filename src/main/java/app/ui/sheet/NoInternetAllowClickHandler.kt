package app.ui.sheet

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class NoInternetAllowClickHandler(
    private val fragment: NoInternetDialogFragment
): (View) -> Unit {
        override fun invoke(view: View) {
        // Goes to the manager that showed the dialog; key and "action" must match show().
        fragment.setFragmentResult(
            "request_no_internet_dialog",
            bundleOf("action" to true)
        )
        fragment.dismiss()
    }
}
