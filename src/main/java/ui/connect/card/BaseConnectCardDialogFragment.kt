package ui.connect.card

import app.ui.sheet.FullWidthDialogFragment
import com.lanvirix.android.snapcard.R

/**
 * Hilt base of ConnectCardDialogFragment: the card preview dialog, injected once through the
 * fragment component's ConnectCardInjector.
 */
abstract class BaseConnectCardDialogFragment : FullWidthDialogFragment(R.layout.fragment_dialog_card_preview) {
    private var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ConnectCardInjector).injectConnectCard()
        }
    }
}
