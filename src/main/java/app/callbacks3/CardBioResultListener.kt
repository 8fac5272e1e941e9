/*
 * Serves three unrelated owners, casting target differently per callback: a bio-editing activity
 * result for a card screen, a thumbnail pick result for a YouTube card form, and metadata events
 * for player listeners. The activity-result path writes the returned bio into the card and saves
 * it through the view model, with handlers tied to the fragment's lifecycle.
 */
package app.callbacks3

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.card.fragment.BioTextUpdateJob
import app.card.fragment.CardFragment
import app.card.fragment.CardFragmentBioErrorContinuation
import app.cardadd.youtube.CardAddYoutubeFragment
import app.model.Card
import data.network.response.BaseResponse
import app.model.toCardRequest
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.MainActivity
import kotlinx.coroutines.flow.launchIn
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.Metadata
import androidx.media3.common.Player

class CardBioResultListener(val target: Any) :
    ListenerSet.Event<Player.Listener>, ActivityResultCallback<ActivityResult>, FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as CardFragment
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        // When the view model says account setup should not be shown, the host MainActivity's
        // account step is set to 3; any other host activity is skipped.
        if (!fragment.cardViewModel.shouldShowAccountSetup()) {
            val activity = fragment.activity as? MainActivity
            activity?.setStepAccount(3, null, null)
        }

        // A missing EXTRA_BIO counts as empty, which restores the hint instead of saving.
        val bio = result.data?.getStringExtra("EXTRA_BIO") ?: ""
        if (bio.isEmpty()) {
            fragment.binding.tvBioDes.hint = fragment.getString(R.string.card_bio_edit_desc)
        } else if (bio.isNotEmpty()) {
            // The bio is written into the card before the request so that toCardRequest includes
            // it; a null card skips the request, and a null id is sent as an empty string.
            fragment.card?.run {
                this.bio = bio
            }
            fragment.card?.let { card ->
                val model = fragment.cardViewModel
                model.createCard(card.id ?: "", card.toCardRequest())
                    .onSuccess(BioTextUpdateJob(fragment, bio, null) as suspend (BaseResponse<Card>) -> Unit)
                    .onError { fragment.CardFragmentBioErrorContinuation(it) }
                    .launchIn(fragment.lifecycleScope)
            }
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        val fragment = target as CardAddYoutubeFragment
        // ARG_URI is applied first and ARG_DELETE then clears both fields, so a delete flag wins
        // even when a URI came with it; the save button is refreshed either way.
        fragment.thumbnailUri = result.getParcelable("ARG_URI")
        if (result.getBoolean("ARG_DELETE")) {
            fragment.thumbnailUri = null
            fragment.thumbnailSrc = null
        }
        fragment.updateSaveButtonState()
    }

    override fun invoke(listener: Player.Listener) {
        listener.onMetadata(target as Metadata)
    }
}
