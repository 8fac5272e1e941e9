/*
 * Callback object that implements several listener interfaces at once, with target supplying the
 * object each one acts on. onActivityResult either confirms a scan result or turns a picked image
 * into a circular-crop request; visit converts level differences into multipliers for output
 * targets; attachCompleter hands a future's completer to a waiter; onFragmentResult forwards a
 * chosen action; invoke fires an event listener. Only onActivityResult looks at kind.
 */
package app.tasks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callbacks2.TestModelHolder
import callbacks4.EventListener
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import events.EventBus
import app.ui.util.ActivityExtensions
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.ListenerSet
import photo.PhotoFragment
import pipeline.ResultWaiter
import processing.OutputRegistry
import processing.OutputTarget
import utils.MathUtils

// One instance stands for one of several callbacks; kind picks the branch.
class ResultCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ActivityResultCallback<Any?>, TestModelHolder.ResultVisitor, CallbackToFutureAdapter.Resolver<Any?>, FragmentResultListener, ListenerSet.Event<Any?>, EventBus.Action {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            5 -> {
                val fragment: Fragment = target as ScanFragment
                val activityResult = result as ActivityResult
                // Result code -1 is Activity.RESULT_OK; any other code, such as a cancel, does
                // nothing.
                if (activityResult.resultCode == -1) {
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        ActivityExtensions.runWithActivity(activity, ScanFragment.SetResultOkAction.INSTANCE)
                    }
                    val componentActivity: ComponentActivity? = fragment.activity
                    // After SetResultOkAction runs, a back press is dispatched through the
                    // activity's dispatcher; a fragment with no activity skips both steps.
                    componentActivity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            else -> {
                val fragment = target as PhotoFragment
                val uri = result as Uri?
                if (uri != null) {
                    // Only a non-null uri gets here; a null one launches nothing.
                    val options = CropImageOptions()
                    options.guidelines = CropImageView.Guidelines.ON
                    options.cropShape = CropImageView.CropShape.OVAL
                    options.fixAspectRatio = false
                    options.aspectRatioX = 5
                    options.aspectRatioY = 5
                    // With equal 5:5 ratio values and fixAspectRatio ending true, the crop frame
                    // is square and the oval shape inside it is a circle; zero corner sizes leave
                    // only the border line of thickness 2.
                    options.fixAspectRatio = true
                    options.borderCornerLength = 0.0f
                    options.borderCornerOffset = 0.0f
                    options.borderCornerThickness = 0.0f
                    options.borderLineThickness = 2.0f
                    val launcher = fragment.cropLauncher
                    val context = fragment.requireHostContext()
                    // Options are validated before they are parceled into the bundle that the crop
                    // activity reads.
                    options.validate()
                    val intent = Intent()
                    intent.setClass(context, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    launcher.launch(intent)
                }
            }
        }
    }

    override fun visit(result: TestModelHolder.Result) {
        (target as Map<OutputRegistry.Entry, OutputTarget>).forEach { (config, delegate) ->
            var difficultyPower = result.level() - config.level()
            if (config.inverted()) {
                difficultyPower = -difficultyPower
            }
            // Example: result level 7 and config level 3 give 4, turned into -4 when the config is
            // inverted, and that value is what normalize receives.
            val multiplier = MathUtils.normalize(difficultyPower)
            delegate.update(multiplier, -1)
        }
    }

    override fun attachCompleter(session: CallbackToFutureAdapter.Completer<Any?>): Any {
        (target as ResultWaiter).completer = session
        // CallbackToFutureAdapter uses the returned string as the debug label of the future.
        return "waitFor3AResult"
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("UNCHECKED_CAST")
        val callback = target as (Int) -> Unit
        // Other request keys are ignored; a missing selection key yields 0 from getInt.
        when (requestKey) {
            "request_action_more_card" -> callback.invoke(result.getInt("action_more_card_selected"))
        }
    }

    /**
     * Ignores target; the listener passed in must be an EventListener or the cast throws.
     */
    override fun invoke(listener: Any) {
        (listener as EventListener).onEvent()
    }
}
