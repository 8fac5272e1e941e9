package app.enjoy.dialog

/**
 * Listens for ConfirmDialogFragment's answer ("request_confirm_dialog") and hands the chosen
 * action to the callback: true when the confirming button was pressed.
 */
class ConfirmResultListener private constructor(listener: FragmentResultListener) :
    androidx.fragment.app.FragmentResultListener by listener {

    constructor(callback: (Boolean) -> Unit) : this(FragmentResultListener(callback, 1))

    /**
     * The form the editors' delete steps use: the callback may be a Java Function1 (it is given the
     * Boolean answer), and kind picks what FragmentResultListener listens for.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(callback: Function1<*, *>, kind: Int) :
        this(FragmentResultListener(callback as (Boolean) -> Unit, kind))
}
