package result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import app.ui.editprofile.EditProfileFragment

/**
 * The permission screen's answer on the profile tab: once the storage permission is granted, the
 * photo picker for the avatar opens.
 */
class ActivityResultHandler(private val fragment: EditProfileFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.mediaPickerLauncher.launch(PickVisualMediaRequest())
        }
    }
}
