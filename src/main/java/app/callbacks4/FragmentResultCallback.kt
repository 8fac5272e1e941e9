/*
 * Adapts three callback interfaces onto two untyped fields, owner and arg, which each method casts
 * to the types it needs, throwing if they don't match.
 */
package app.callbacks4

import android.os.Bundle
import app.ui.binding.ListSectionBinding
import app.fragment.FragmentCallback
import app.model.Binder
import app.model.Key
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import androidx.fragment.app.FragmentResultListener

class FragmentResultCallback(@JvmField val owner: Any?, @JvmField val arg: Any?) :
    FragmentResultListener, FragmentCallback, Continuation<Any?, Any?> {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = owner as CardEditSocialFragment
        val binding = arg as ListSectionBinding
        // Any result (an icon added, edited or deleted) reloads the card.
        fragment.requestCardDetail()
        // Re-enables the group after the result; the safe cast skips the unsaved-changes flag when
        // the fragment has no activity or is hosted by another activity type.
        binding.group.isEnabled = true
        (fragment.activity as? CardEditSocialActivity)?.hasUnsavedChanges = true
    }

    override fun bindCallback(binding: Any?, lifecycleOwner: Binder) {
        // Hands the binding a batch pairing the given lifecycle owner with the holder's snapshots,
        // filed under the key taken from arg.
        val holder = owner as Holder
        val key = arg as Key
        (binding as Callbacks).onBatch(
            key,
            Callbacks.Batch(
                lifecycleOwner, holder.snapshots
            )
        )
    }

    override fun then(updateData: Task<Any?>): Any? {
        val remoteConfigUpdateFinished = owner as ConfigFetchHandler
        val updateFinished = arg as Map<*, *>
        // Whatever b returns becomes this continuation's result.
        return remoteConfigUpdateFinished.b(updateData, 0L, updateFinished)
    }
}
