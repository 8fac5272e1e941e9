package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.ui.network.add.AddContactActivity
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The scanner answers OK once a contact was connected: Add contact then closes with OK, so the
 * contacts list reloads.
 */
class ScanQrCodeResultCallback(private val fragment: AddContactFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            (fragment.activity as? AddContactActivity)?.resultSet = true
            fragment.lifecycleScope.launch {
                delay(100L)
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
