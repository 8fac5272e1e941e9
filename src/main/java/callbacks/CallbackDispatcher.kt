/*
 * Adapts one wrapped object to six callback interfaces, so a single class can serve as an
 * activity-result callback, a fragment-result listener, a media3 ListenerSet event, a
 * commit-content listener, a task and an OkHttp event-listener factory. The constructor stores the
 * target and an integer id. Only onActivityResult branches on that id, choosing among a content
 * edit fragment, two fragments that receive an image Uri, and a plain function; every other
 * callback casts the target to one fixed type. An instance therefore works only for the interface
 * whose cast matches what it wraps, and a mismatch ends in ClassCastException.
 */
package callbacks

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.cardedit.background.ClassicLayoutBackgroundFragment
import app.card.add.CardAddEmailFragment
import app.player.PlayerHolder
import app.runner.TaskRunner
import app.ui.editconnection.EditConnectionFragment
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.util.ListenerSet
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory
import playback.PlayerEvents
import androidx.activity.result.ActivityResult as ResultData
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import sync.SyncTask
import java.util.Objects

class CallbackDispatcher(wrapped: Any, dispatchId: Int) : androidx.activity.result.ActivityResultCallback<Any?>,
    FragmentResultListener,
    ListenerSet.Event<Any>, InputConnectionCompat.OnCommitContentListener, TaskRunner.Task<Any?>, EventListener.Factory {

    /**
     * Target of every callback; its runtime type must match the cast in whichever method is
     * invoked.
     */
    val wrapped: Any
    /**
     * Read only by onActivityResult; any value other than 3, 4 or 5 falls through to the function
     * branch.
     */
    val dispatchId: Int

    /**
     * Picks the handler by dispatchId and casts arg per branch, so a branch handed the wrong
     * result type throws ClassCastException.
     */
    override fun onActivityResult(arg: Any?) {
        when (dispatchId) {
            3 -> {
                val wrapped: CardContentEditFragment = this.wrapped as CardContentEditFragment
                val resultData: ResultData = arg as ResultData
                // -1 is Activity.RESULT_OK; any other result code leaves the fragment untouched.
                if (resultData.resultCode == -1) {
                    wrapped.binding.tvSave.isEnabled = true
                    wrapped.scrollToTop = true
                    val activity = wrapped.activity
                    if (activity is CardContentEditActivity) {
                        val contentEditActivity = activity
                    }
                    // Set before requestCardContents is called, so that call sees page 1 rather
                    // than a later page.
                    wrapped.page = 1
                    wrapped.requestCardContents()
                }
            }
            4 -> {
                val contact = wrapped as ClassicLayoutBackgroundFragment
                // A null Uri is ignored, so nothing is cropped when no image came back.
                val result: Uri? = arg as Uri?
                if (result != null) {
                    contact.startCropImage(result)
                }
            }
            5 -> {
                val fragment: EditConnectionFragment = wrapped as EditConnectionFragment
                val result: Uri? = arg as Uri?
                if (result != null) {
                    Objects.requireNonNull(fragment)
                    // Options for the crop screen: guidelines on, oval shape, corner decorations
                    // zeroed and a 2f border line.
                    val cropImageOptions: CropImageOptions =
                        CropImageOptions()
                    cropImageOptions.guidelines = CropImageView.Guidelines.ON
                    cropImageOptions.cropShape = CropImageView.CropShape.OVAL
                    cropImageOptions.fixAspectRatio = false
                    cropImageOptions.aspectRatioX = 5
                    cropImageOptions.aspectRatioY = 5
                    // The later assignment wins, so the ratio is locked at 5:5, a square, which
                    // turns the oval crop into a circle.
                    cropImageOptions.fixAspectRatio = true
                    cropImageOptions.borderCornerLength = 0f
                    cropImageOptions.borderCornerOffset = 0f
                    cropImageOptions.borderCornerThickness = 0f
                    cropImageOptions.borderLineThickness = 2f
                    val launcher = fragment.fileePickerLauncher
                    val context = fragment.requireContext()
                    // Validated before being packed, so the crop activity receives options that
                    // have already been checked.
                    cropImageOptions.validate()
                    val intent: Intent = Intent()
                    intent.setClass(context, CropImageActivity::class.java)
                    // The source Uri and the options travel together inside one nested bundle
                    // stored under CROP_IMAGE_EXTRA_BUNDLE.
                    val bnd: Bundle = Bundle()
                    bnd.putParcelable("CROP_IMAGE_EXTRA_SOURCE", result)
                    bnd.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bnd)
                    launcher.launch(intent)
                }
            }
            else -> {
                // Any other id treats wrapped as a function taking the result, and arg is
                // forwarded unchanged, null included.
                @Suppress("UNCHECKED_CAST")
                val forward = wrapped as (ResultData?) -> Unit
                forward(arg as ResultData?)
            }
        }
    }

    /**
     * requestKey is ignored; the URI is read first and the delete flag then clears it, so a bundle
     * carrying both ends with imageUri null before the submit state is refreshed.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment: CardAddEmailFragment = this.wrapped as CardAddEmailFragment
        fragment.imageUri = result.getParcelable("ARG_URI")
        val b: Boolean = result.getBoolean("ARG_DELETE")
        if (b) {
            fragment.imageUri = null as android.net.Uri?
        }
        fragment.updateSubmitState()
    }

    /**
     * Pushes the holder's current info value to each listener the ListenerSet hands in; e must be
     * a PlayerEvents.Listener.
     */
    override fun invoke(e: Any) {
        val player: PlayerHolder = this.wrapped as PlayerHolder
        (e as PlayerEvents.Listener).onValueChanged(player.info.value)
    }

    /**
     * Returns the same wrapped listener for every call, so all calls share one EventListener
     * instance.
     */
    override fun create(call: Call): EventListener {
        val listener: EventListener = wrapped as EventListener
        return listener
    }

    /**
     * Clears the sync task's store and yields null as the task result.
     */
    override fun execute(): Any? {
        val task: SyncTask = this.wrapped as SyncTask
        task.store.clear()
        return null
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Turns committed keyboard content into a ContentInfoCompat and hands it to the view's
        // receive-content pipeline.
        val view: View = wrapped as View
        var committed = false
        var extras: Bundle? = opts
        // Flag bit 1 asks for read permission on the content Uri; if requesting it throws, false
        // is returned and nothing is delivered.
        if (flags and 1 != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return committed
            }
            val parcelable = inputContentInfo.unwrap() as Parcelable
            // Copies opts instead of writing into the caller's bundle, then adds the unwrapped
            // platform info so receivers can reach it.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        // The content Uri becomes a one-item ClipData labeled with the content's description.
        val clipData: android.content.ClipData =
            ClipData(
                inputContentInfo.description,
                ClipData.Item(
                    inputContentInfo.contentUri
                )
            )
        val listener: ContentInfoCompat.Builder
        // ContentInfoCompat.Builder itself uses Builder31 on SDK 31 and up and BuilderCompat below.
        if (Build.VERSION.SDK_INT >= 31) {
            listener = ContentInfoCompat.Builder(clipData, 2)
        } else {
            listener = ContentInfoCompat.Builder(clipData, 2)
        }
        listener.setLinkUri(inputContentInfo.linkUri)
        listener.setExtras(extras)
        // performReceiveContent returns the part no receiver consumed; null means everything was
        // taken, and only then is true reported.
        if (ViewCompat.performReceiveContent(view, listener.build()) == null) {
            committed = true
        }
        return committed
    }

    init {
        this.wrapped = wrapped
        this.dispatchId = dispatchId
    }
}
