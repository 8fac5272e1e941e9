/*
 * Implements several single-method callback interfaces, acting on a target object that the caller
 * picks to match the interface in use. Only onActivityResult branches on type: 4 treats the target
 * as a CoverBannerFragment, and any other value treats it as an AddConnectionFragment. The other
 * methods cast the target to one fixed type regardless of type, so a mismatched target throws
 * ClassCastException. Results flow back into fragment state or out as fragment results, and two
 * DeferrableSurface completers are stored under the surface's own lock.
 */
package app.events

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.setFragmentResult
import actionmenu.ImageAction
import actionmenu.toMenuItem
import card.add.form.CardAddFormFragment as UploadFragment
import app.cardcover.CoverBannerFragment
import app.model.LayoutStyle
import app.ui.util.setGone
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import com.bumptech.glide.Glide
import com.theartofdev.edmodo.cropper.CropImage
import java.util.Locale
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.ListenerSet
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

class DelayedActivityHandler(
    val type: Int,
    val target: Any,
) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any>, androidx.fragment.app.FragmentResultListener,
    androidx.activity.result.ActivityResultCallback<Any?>, Deferred.DeferredHandler<Any?> {
    override fun onActivityResult(p0: Any?) {
        when (type) {
            4 -> {
                val self = (target as CoverBannerFragment)
                val result: androidx.activity.result.ActivityResult = p0 as androidx.activity.result.ActivityResult
                with(self) {
                    if (result.resultCode == Activity.RESULT_OK) {
                        // A crop result without a uri skips every step below.
                        CropImage.getActivityResult(result.data).uri?.also { v ->
                            coverUri = v
                            // The contains check keeps the remove action from being added twice
                            // when the user crops more than once.
                            if (!viewModel.imageActions.contains(
                                    ImageAction.IMAGE_REMOVE.toMenuItem()
                                )
                            ) {
                                viewModel.imageActions.add(ImageAction.IMAGE_REMOVE.toMenuItem())
                            }
                            // Locale.ROOT keeps the lowercased layout name the same whatever the
                            // device language.
                            viewModel.card?.layout =
                                LayoutStyle.BANNER.toString().lowercase(Locale.ROOT)
                            // Only the first BANNER item receives the cover, and nothing changes
                            // if none exists.
                            viewModel.layoutItems.find {
                                it.layoutType == LayoutStyle.BANNER
                            }?.bannerCover = coverUri
                            binding.grEmpty.setGone()
                            binding.imgCover.background = null
                            val context = requireContext()
                            // DiskCacheStrategy.ALL lets Glide cache both the source data and the
                            // transformed image on disk.
                            Glide.with(context)
                                .load(coverUri)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .into(binding.imgCover)
                            // The uri is sent as a string together with a selected flag under
                            // "REQUEST_BANNER", for whichever listener is registered on that key.
                            Bundle().apply {
                                putString("ARG_URI", coverUri.toString())
                                putBoolean("ARG_IS_SELECTED", true)
                                self.setFragmentResult(
                                    "REQUEST_BANNER",
                                    this
                                )
                            }
                        }
                    } else if (result.resultCode == 204) {
                        // The crop error is read but not reported.
                        "${CropImage.getActivityResult(result.data).error}"
                    }
                }
            }

            else -> {
                val self = (target as AddConnectionFragment)
                val result: androidx.activity.result.ActivityResult = p0 as androidx.activity.result.ActivityResult
                with(self) {
                    // Any result code other than RESULT_OK is ignored. A default
                    // PickVisualMediaRequest asks the picker for both images and videos.
                    if (result.resultCode == Activity.RESULT_OK) {
                        pickImageLauncher
                            .launch(androidx.activity.result.PickVisualMediaRequest())
                    }
                }
            }
        }
    }

    override fun handle(p1: Provider<Any?>) {
        // The result of isLoggable is discarded, so the line has no effect on what is stored.
        val component = target as ch.c_2
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        component.b.set(p1.get() as ch.a_2)
    }

    /**
     * The completer is kept in surface.d under the surface's lock object. The returned string
     * serves only as the future's debug tag.
     */
    override fun attachCompleter(p1: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val surface = target as DeferrableSurface
        synchronized(surface.a) {
            surface.d = p1
        }
        return "DeferrableSurface-termination($surface)"
    }

    override fun onFragmentResult(p0: String, result: Bundle) {
        val self = (target as UploadFragment)
        // A missing ARG_LAYOUT falls back to "classic" before the submit state is recomputed.
        self.layoutType = result.getString("ARG_LAYOUT") ?: "classic"
        self.updateSubmitState()
    }

    /**
     * target must be r3.p0_2 and the argument must be a Player.Listener, or the casts throw.
     */
    override fun invoke(p1: Any) {
        (target as r3.p0_2).run {
            (p1 as androidx.media3.common.Player.Listener).onPlaybackParametersChanged(o)
        }
    }
}
