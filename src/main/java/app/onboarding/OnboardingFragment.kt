/*
 * Shows one onboarding page whose content kind comes from the ads helper's onboarding config at
 * this page's index: a static drawable, a looping bundled video, or an animation view. The player
 * field is the only state shared across lifecycle callbacks. onViewCreated picks the visible view
 * and may start the video, and onStart rebuilds the player only when the video view is visible.
 * onPause stops playback, while onStop pauses a GL surface, releases the player and clears the
 * field so the next onStart builds a fresh one.
 */
package app.onboarding

import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentOnboardingBinding
import java.io.IOException

class OnboardingFragment : HiltOnboardingFragment() {

    /**
     * Null before the first build and after onStop.
     */
    private var player: ExoPlayer? = null
    private val binding by viewBinding(FragmentOnboardingBinding::bind)

    override fun onPause() {
        super.onPause()
        player?.let { it.stop(); }
    }

    override fun onStop() {
        super.onStop()
        val surfaceView = binding.videoView.getVideoSurfaceView()
        // Pauses GL rendering when the video view draws through a GLSurfaceView.
        if (surfaceView is GLSurfaceView) surfaceView.onPause()
        player?.let { it.stop(); }
        player?.release()
        // Clearing the field makes the safe calls in onPause and initPlayer skip the released
        // instance.
        player = null
    }

    override fun onStart() {
        super.onStart()
        // Only a page showing the video plays it.
        if (binding.videoView.visibility != View.VISIBLE) return
        initPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the page falls back to index 0.
        val numberPosition = arguments?.getInt("POSITION_ONBOARDING") ?: 0

        // Types are matched against lowercase strings. An unknown type, a missing config or an
        // index past the config's end matches no branch and leaves the layout's default
        // visibility.
        if (getAdsHelper()?.getOnboardingConfig()?.getOrNull(numberPosition)?.type == "IMAGE".lowercase()) {
            binding.animationView.setGone()
            binding.imgOnboarding.setVisible()
            binding.videoView.setGone()
            binding.imgOnboarding.apply {
                this.setImageResource(
                    when (arguments?.getInt("POSITION_ONBOARDING")) {
                        0 -> R.drawable.bg_onboarding_1
                        1 -> R.drawable.bg_onboarding_2
                        2 -> R.drawable.bg_onboarding_3
                        3 -> R.drawable.bg_onboarding_4
                        else -> R.drawable.bg_onboarding_1
                    },
                )
            }
        } else if (getAdsHelper()?.getOnboardingConfig()?.getOrNull(numberPosition)?.type == "VIDEO".lowercase()) {
            binding.animationView.setGone()
            binding.imgOnboarding.setGone()
            binding.videoView.setVisible()
            // onStart runs after this and builds the player again, since the video view is now
            // visible.
            initPlayer()
        } else if (getAdsHelper()?.getOnboardingConfig()?.getOrNull(numberPosition)?.type == "ANIMATION".lowercase()) {
            binding.imgOnboarding.setGone()
            binding.videoView.setGone()
            binding.animationView.setVisible()
        }
    }

    private fun initPlayer() {
        // onViewCreated and onStart both build one; the earlier player is freed first.
        player?.release()
        player = ExoPlayer.Builder(requireContext()).build()

        // Points at the bundled raw video inside this app's own package.
        val uri: Uri =
            Uri.parse("android.resource://" + context?.packageName + "/" + R.raw.item_video)
        val mediaItem: MediaItem = MediaItem.fromUri(uri)

        player?.apply {
            stop()
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = true
        }
        binding.videoView.player = player

        // Re-prepares only if the newly built player already reports a source error.
        val sourceException: IOException? = player?.playerError?.sourceException
        if (sourceException != null) {
            player?.prepare()
        }

        if (player?.isPlaying == false) {
            player?.play()
        }

        // Loop the video by seeking back to the start when playback ends
        val listener: Player.Listener = object : Player.Listener {
            override fun onPlaybackStateChanged(@Player.State state: Int) {
                if (state == Player.STATE_ENDED) {
                    // playWhenReady stays true, so seeking back to the start restarts playback.
                    player?.seekTo(0L)
                }
            }
        }
        player?.addListener(listener)
    }

    override fun getViewModelOwner(): BaseViewModel? {
        return null
    }

    companion object
}
