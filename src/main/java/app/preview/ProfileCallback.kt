/*
 * Lets one object serve as a surface resolver, a fragment result listener or a listener event,
 * depending on the owner and argument it holds. Each override casts both values to the types it
 * needs, so a mismatched pair throws ClassCastException.
 */
package app.preview

import android.os.Bundle
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.media3.common.util.ListenerSet
import app.ui.binding.TabsPagerBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment

/** Forwards several unrelated callbacks to the objects it was created for. */
class ProfileCallback(private val owner: Any, private val argument: Any) : CallbackToFutureAdapter.Resolver<Any?>,
    FragmentResultListener,
    ListenerSet.Event<s3.b_2> {

    /**
     * The future completes when provideSurface reports its result; with the direct executor, the
     * completer is set on whichever thread delivers that result. The returned string only labels
     * the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val provider = owner as androidx.camera.view.f_2
        val surface = argument as Surface
        Logger.isDebugEnabled("TextureViewImpl")
        provider.h.provideSurface(surface, CameraXExecutors.directExecutor(),
            { surfaceResult -> completer.set(surfaceResult) }
        )
        return "provideSurface[request=" + provider.h + " surface=" + surface + "]"
    }

    /**
     * Any fragment result re-enables the title, and the activity is marked as having unsaved
     * changes only when the host is a CardEditProfileActivity. A detached fragment has a null
     * activity and fails that check.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val binding = owner as TabsPagerBinding
        val feature = argument as CardEditProfileFragment
        binding.title.isEnabled = true
        val host = feature.activity
        if (host is CardEditProfileActivity) {
            host.hasUnsavedChanges = true
        }
    }

    override fun invoke(listener: s3.b_2) {
        listener.l0()
    }
}
