package app.scan

import android.view.View
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import lambda.LambdaBase

class DismissBottomSheetAction(private val fragment: ScanFragment) : LambdaBase(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        // Goes through the back dispatcher so registered callbacks run; does nothing when
        // detached.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
