package app.tasks

import android.net.Uri
import app.card.share.CustomizeQrCodeFragment
import app.setup.ProgressSetUpAccountDialogFragment
import com.lanvirix.android.snapcard.ui.main.MainActivity

// The names ResultCallbackDispatcher's result branches call, for what the screens declare.

/** Marks the given setup steps complete and saves them (MainActivity.setStepAccount). */
fun MainActivity.runTest(type: Int, step2: Int?, step3: Int?) = setStepAccount(type, step2, step3)

/** The photo picked for the QR code's centre (CustomizeQrCodeFragment.qrImageUri). */
var CustomizeQrCodeFragment.photoUri: Uri?
    get() = qrImageUri
    set(value) {
        qrImageUri = value
    }

/** A setup step's screen reported done: the progress and the card are refreshed. */
fun ProgressSetUpAccountDialogFragment.onStepCompleted() {
    updateStepCount()
    loadData()
}
