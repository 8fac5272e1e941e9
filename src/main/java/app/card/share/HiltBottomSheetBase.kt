package app.card.share

import android.content.Context
import app.ui.sheet.BaseBottomSheetFragment

/**
 * Hilt base of SelectPhotoDialogFragment: injected once, when first attached, through the
 * fragment component's ShareBottomSheetEntryPoint.
 */
abstract class HiltBottomSheetBase : BaseBottomSheetFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ShareBottomSheetEntryPoint).injectShareBottomSheet()
        }
    }
}
