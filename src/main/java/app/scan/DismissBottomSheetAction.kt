package app.scan

import android.view.View
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import kotlin.jvm.internal.Lambda

/**
 * Closes the screen on click by sending a back press through the host activity's dispatcher. Once
 * the fragment is detached, it does nothing.
 */
class DismissBottomSheetAction(private val fragment: ScanFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
