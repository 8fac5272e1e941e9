/*
 * Handles two callbacks for different targets. One reacts to an activity result on MainActivity by
 * refreshing the network tab, or by flagging a reload when another tab is visible. The other
 * forwards a playback error to each player listener. The file-level suppression lets it reach
 * members that are otherwise not visible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.callbacks3

import android.app.Activity

import com.lanvirix.android.snapcard.ui.main.MainActivity

import androidx.media3.common.util.ListenerSet
import androidx.media3.common.Player

import app.network.NetworkHostFragment as NetworkTabFragment

import androidx.media3.exoplayer.PlaybackInfo as p0_2

import app.ui.main.StepType as MainTab

class MainActivityResultCallback(val target: Any?) :
    ListenerSet.Event<Any>,
    androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    /** Reloads the network tab when it is shown, otherwise marks the activity for a reload. */
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        val activity = target as MainActivity

        result as androidx.activity.result.ActivityResult
        // Cancelled or any other result codes leave the activity untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            val index = activity.binding.viewPager.currentItem
            // The pager index is compared with the NETWORK ordinal, so pager page order must match
            // the MainTab enum order.
            if (index == MainTab.NETWORK.ordinal) {
                val fragment = activity.getFragmentAt(MainTab.NETWORK.ordinal) as? NetworkTabFragment
                fragment?.networkFragment?.requestData(true)
            } else {
                // On other tabs only a flag is set on the activity, and no data is requested.
                activity.isNeedReload = true
            }
        }
    }

    override fun invoke(listener: Any) {
        // The playback error, which may be null when there is none, is passed to every registered
        // listener.
        val state = target as p0_2

        (listener as Player.Listener).onPlayerErrorChanged(state.playbackError)
    }
}
