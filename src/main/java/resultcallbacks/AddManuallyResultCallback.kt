package resultcallbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.util.launchActivityForResultWithDefaults
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import com.lanvirix.android.snapcard.ui.scan.ScanActivity

/**
 * The permission screen opened for the scanner answers OK once access is given: the scanner opens,
 * answering through the scan launcher.
 */
class AddManuallyResultCallback(private val fragment: AddContactFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.scanQrCodeLauncher.launchActivityForResultWithDefaults(fragment.requireActivity(), ScanActivity::class.java)
        }
    }
}
