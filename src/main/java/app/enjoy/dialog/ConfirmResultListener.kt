package app.enjoy.dialog

/**
 * Listens for ConfirmDialogFragment's answer ("request_confirm_dialog") and hands the chosen
 * action to the callback: true when the confirming button was pressed.
 */
class ConfirmResultListener(callback: (Boolean) -> Unit) :
    androidx.fragment.app.FragmentResultListener by FragmentResultListener(callback, 1)
