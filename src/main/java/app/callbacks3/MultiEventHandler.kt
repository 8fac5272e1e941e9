/*
 * Routes fragment results, activity results and player metadata events to the object in target,
 * which each callback casts to its own expected type. Activity results branch on kind: 2 refreshes
 * a card's content after editing, calling indexCardContent when the editor returns an EXTRA_DELETE
 * value; 3 chains into a camera capture; any other value shows a cropped image as an avatar.
 * Fragment results store a chosen animation id on an email card form.
 */
package app.callbacks3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.card.add.CardAddEmailFragment
import app.cardedit.background.ClassicLayoutBackgroundFragment
import app.editcontent.RequestIndexCardContentCoroutine
import app.editcontent.showIndexCardErrorCoroutine
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.editconnection.EditConnectionFragment
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.coroutines.flow.launchIn
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

/**
 * Shared callback object; [kind] selects the activity-result branch, the other callbacks use [target] directly.
 */
class MultiEventHandler(val target: Any, val kind: Int) :
    ListenerSet.Event<Player.Listener>, FragmentResultListener, ActivityResultCallback<ActivityResult> {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as CardAddEmailFragment
        // A missing ARG_ANIMATION_ID stores null in cardName before the submit state is
        // recomputed.
        fragment.cardName = result.getString("ARG_ANIMATION_ID")
        fragment.updateSubmitState()
    }

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            2 -> {
                val fragment = target as CardContentEditFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val activityResult = result.data
                    val resultString = activityResult?.getStringExtra("EXTRA_DELETE")
                    // page is reset to 1 before either refresh path runs.
                    fragment.page = 1
                    // A non-empty EXTRA_DELETE calls indexCardContent for the card id from
                    // ARG_CARD_ID, wrapped with the view model's loading and error handling;
                    // without that argument nothing is requested. Otherwise requestCardContents is
                    // called.
                    if (!resultString.isNullOrEmpty()) {
                        fragment.arguments?.getString("ARG_CARD_ID")?.let {
                            val model = fragment.viewModel
                            model.networkRepository.indexCardContent(it)
                                .withLoading(model)
                                .withErrorHandling(model)
                                .onSuccess(RequestIndexCardContentCoroutine(fragment, null) as suspend (Any?) -> Unit)
                                .onError { error -> fragment.showIndexCardErrorCoroutine(error) }
                                .launchIn(fragment.lifecycleScope)
                        }
                    } else {
                        fragment.requestCardContents()
                    }
                    // Saving is re-enabled on every OK result, whichever path ran.
                    fragment.binding.tvSave.isEnabled = true
                    val activity = fragment.activity
                    if (activity is CardContentEditActivity) {
                    }
                }
            }
            3 -> {
                val fragment = target as ClassicLayoutBackgroundFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // As in the other camera branches, an OK code only launches
                    // ACTION_IMAGE_CAPTURE, here through requestPermissionLauncher, and the result
                    // data is ignored.
                    fragment.requestPermissionLauncher.launch(takePictureIntent)
                }
            }
            else -> {
                val fragment = target as EditConnectionFragment
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        // CropImage.getActivityResult unpacks the crop screen's result intent, and
                        // Glide.with(fragment) ties the image load to the fragment's lifecycle.
                        val uri = CropImage.getActivityResult(result.data).uri
                        // DiskCacheStrategy.ALL caches both the source and the transformed image.
                        // AvatarLoadListener receives the loaded image.
                        Glide.with(fragment)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(EditConnectionFragment.AvatarLoadListener(fragment))
                            .into(fragment.binding.imgAvatar)
                    }
                    // Code 204 reads the crop result's error; every other code, cancellation
                    // included, leaves the avatar unchanged.
                    204 -> {
                        val error = CropImage.getActivityResult(result.data).error
                        error.toString()
                    }
                }
            }
        }
    }

    override fun invoke(listener: Player.Listener) {
        // Each listener receives target as MediaMetadata, so target must be of that type whenever
        // this event is dispatched.
        listener.onMediaMetadataChanged(target as MediaMetadata)
    }
}
