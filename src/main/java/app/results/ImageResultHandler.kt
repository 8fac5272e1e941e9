package app.results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import app.cardedit.background.ClassicLayoutBackgroundFragment

/**
 * The permission screen's result for an image pick; kind 3 is the card background's photo
 * library: once the storage permission is granted, the photo picker opens.
 */
class ImageResultHandler(private val target: Any, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 3 && result.resultCode == Activity.RESULT_OK) {
            (target as ClassicLayoutBackgroundFragment).takePhotoLauncher.launch(PickVisualMediaRequest())
        }
    }
}
