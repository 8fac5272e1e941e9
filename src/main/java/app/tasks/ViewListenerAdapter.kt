/*
 * Adapts six callback interfaces onto one target: a page transformer, activity results, a fragment
 * result, a critical section, a player listener event and a future resolver. Only onActivityResult
 * branches on kind. Every other override casts target to one fixed type, so the target must match
 * the interface the adapter is registered under. The resolver stores a capture session's release
 * completer while holding the session lock.
 */
package app.tasks

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback
import androidx.viewpager2.widget.ViewPager2
import app.ui.util.saveBitmapToCache
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment.AvatarTarget
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.cardcover.CoverBannerFragment
import app.ui.binding.ViewPagerSettingsBinding
import androidx.fragment.app.FragmentResultListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.media3.common.util.ListenerSet
import playback.PlaybackSnapshot
import androidx.media3.common.Player
import app.events2.ActionRunnable as PendingAction
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import androidx.core.util.Preconditions as Checks

/**
 * Callback that forwards to [target]; [kind] picks the handler where one interface serves several callers.
 */
class ViewListenerAdapter(
    val target: Any,
    val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any?>, ViewPager2.PageTransformer, ActivityResultCallback<Any?>, FragmentResultListener, SynchronizationGuard.CriticalSection<Any?> {
    /**
     * Posts the deferred action only for the page at position exactly 0. The action runs from the
     * page view's message queue after transformPage returns.
     */
    override fun transformPage(v: android.view.View, position: Float) {
        val binding = target as ViewPagerSettingsBinding
        if (position == 0.0f) {
            val viewPager2 = binding.viewPager
            v!!.post(PendingAction(v, viewPager2, 2))
        }
    }

    override fun onActivityResult(input: Any?) {
        when (kind) {
            // Kind 4 caches the camera thumbnail at quality 80 and launches cropping with the
            // returned Uri. A missing thumbnail or a null Uri skips the crop.
            4 -> { val frag = target as CoverBannerFragment; val result = input as LaunchResult
                if (result.resultCode == -1) {
                    val data = result.data
                    var finalUri: Uri? = null
                    val bitmap = data?.extras?.get("data") as Bitmap?
                    if (bitmap != null) {
                        val context = frag.requireContext()
                        val quality = 80
                        finalUri = bitmap.saveBitmapToCache(context, quality)
                    }
                    if (finalUri != null) {
                        frag.launchCropActivity(finalUri!!)
                    }
                } }
            // Kind 5 reruns the search after an OK result and marks the activity as changed.
            5 -> { val activity = target as SearchContactActivity; val result = input as LaunchResult
                if (result.resultCode == -1) {
                    activity.requestSearch()
                    activity.hasChanged = true
                } }
            else -> { val frag = target as AddConnectionFragment; val result = input as LaunchResult
                if (result.resultCode == -1) {
                    val uri = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(result.data).uri
                    val target = com.bumptech.glide.Glide.with(frag)
                    val request = target.load(uri)
                    val glideRequest = request.diskCacheStrategy(DiskCacheStrategy.ALL)
                    val glideRequest2 = glideRequest.listener(AvatarTarget(frag))
                    val imageView = frag.binding.imgAvatar
                    glideRequest2.into(imageView)
                } else if (result.resultCode == 204) {
                    java.lang.String.valueOf(com.theartofdev.edmodo.cropper.CropImage.getActivityResult(result.data).error)
                } }
        }
    }

    /**
     * Ignores any request key other than REQUEST_SELECT_COUNTRY. Missing flag or code values
     * become empty strings, so the label is formatted without nulls.
     */
    override fun onFragmentResult(requestKey: String, data: Bundle) {
        val frag = target as AddSocialIconFragment
        if (requestKey != "REQUEST_SELECT_COUNTRY") return
        val flag = data.getString("code_country_flag") ?: ""
        val code = data.getString("code_country") ?: ""
        frag.countryCode = code
        frag.binding.tvCodeNumber.setText(frag.getString(R.string.prefix_country_code, flag, frag.countryCode))
    }

    override fun execute(): Any? {
        // Runs inside the guard's critical section and returns cleanUp's result unchanged.
        return (target as EventStore).cleanUp()
    }

    /**
     * Invoked once per listener, each time with the snapshot's current playing flag.
     */
    override fun invoke(arg: Any) {
        val h = target as PlaybackSnapshot; val listener = arg as Player.Listener
        val br = h.isPlaying()
        listener.onIsPlayingChanged(br)
    }

    /**
     * Only one release may be pending: checkState throws IllegalStateException if a completer is
     * already stored. The check and the store both happen under the session lock, so two
     * concurrent releases cannot both pass. The returned string labels the future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val session = target as CaptureSession
        val lock = session.lock
        synchronized(lock) {
            Checks.checkState(
                session.releaseCompleter == null,
                "Release completer expected to be null"
            )
            session.releaseCompleter = completer
            return "Release[session=$session]"
        }
    }

}
