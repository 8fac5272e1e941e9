package app.ui.sheet

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.lanvirix.android.snapcard.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val dialog: BaseBottomSheetFragment,
): DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Throws ClassCastException for any other dialog type; BaseBottomSheetFragment always
        // supplies a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        // If the sheet view is missing, nothing below runs and the sheet keeps its default size.
        bottomSheetDialog
            .findViewById<View>(R.id.design_bottom_sheet)
            ?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                // Height is read from isFullHeight each time the dialog is shown.
                val layoutParams = sheet.layoutParams
                layoutParams.height = if (dialog.isFullHeight) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else ViewGroup.LayoutParams.WRAP_CONTENT
                sheet.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
                behavior.addBottomSheetCallback(BaseBottomSheetFragment.ExpandedSheetCallback())
            }
    }
}
