package app.ui

import android.app.Activity
import app.parcel.PayClient
import com.google.android.gms.pay.Pay

/**
 * Google Wallet (the Pay API) for one activity: whether passes can be saved there, and the client
 * that saves a card's pass. Passes are saved under request code 999, the code whose result
 * MainActivity handles.
 */
class PayAvailabilityChecker private constructor(val activity: Activity) {

    val payClient: PayClient? = Pay.getClient(activity)

    val requestCode: Int = 999

    /** Set once the Pay API has answered that passes can be saved. */
    var isAvailable: Boolean = false

    /** Asks the Pay API (for saving passes) whether it is available; [onResult] gets the answer. */
    fun checkPayAvailability(onResult: (Boolean) -> Unit) {
        payClient?.getPayApiAvailabilityStatus(REQUEST_TYPE_SAVE_PASSES)
            ?.addOnSuccessListener { status ->
                isAvailable = status == STATUS_AVAILABLE
                onResult(isAvailable)
            }
            ?.addOnFailureListener { onResult(false) }
    }

    companion object {
        /** PayClient.RequestType.SAVE_PASSES. */
        private const val REQUEST_TYPE_SAVE_PASSES = 2

        /** PayApiAvailabilityStatus.AVAILABLE. */
        private const val STATUS_AVAILABLE = 0

        fun instance(activity: Activity): PayAvailabilityChecker? = PayAvailabilityChecker(activity)
    }
}
