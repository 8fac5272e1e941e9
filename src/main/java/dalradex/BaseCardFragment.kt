package dalradex

import app.ui.sheet.BaseViewModel
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel

/**
 * Base of DalraDexFragment: the subclass supplies the editor's view model, which also drives
 * BaseMvpFragment's loading state.
 */
abstract class BaseCardFragment : HiltPhoneFragment() {
    abstract val viewModel: CardAddContentViewModel

    override fun getViewModelOwner(): BaseViewModel? = viewModel
}
