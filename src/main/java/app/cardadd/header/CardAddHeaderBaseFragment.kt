package app.cardadd.header

import app.ui.sheet.BaseViewModel

/**
 * Base of CardAddHeaderFragment: the Hilt base with its layout, plus the hook through which the
 * subclass hands its view model to BaseMvpFragment.
 */
abstract class CardAddHeaderBaseFragment : HiltCardAddHeaderFragment() {
    abstract fun baseViewModel(): BaseViewModel

    override fun getViewModelOwner(): BaseViewModel? = baseViewModel()
}
