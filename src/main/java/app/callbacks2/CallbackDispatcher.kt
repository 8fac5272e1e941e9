/*
 * Adapts one object to several unrelated callback interfaces, each of which casts target to the
 * type it expects, so an instance only works for the callbacks that match its target and a
 * mismatch throws ClassCastException. Activity results branch on kind: 2 turns a camera thumbnail
 * into a cached photo, 3 chains into a camera capture, and any other value opens an oval crop
 * screen for a picked image URI. Fragment results fill a sign-up screen's country fields, the
 * deferred handler hooks listeners into an analytics connector, and the player event forwards a
 * value from target to each listener.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.cardcover.CoverBannerFragment
import app.signup.SignUpPhoneFragment
import app.ui.cardlayout.ThumbnailFragment
import app.ui.util.saveBitmapToCache
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import java.util.Locale
import androidx.media3.common.util.ListenerSet
import app.callbacks3.p0_2
import androidx.media3.common.Player
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

/**
 * Shared callback object; [kind] selects the activity-result branch, the other callbacks use [target] directly.
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    r0.c_2.a_2,
    ListenerSet.Event<Player.Listener>,
    ActivityResultCallback<Any?>,
    FragmentResultListener,
    Deferred.DeferredHandler<AnalyticsConnector> {
    override fun onActivityResult(arg: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as ThumbnailFragment
                val result = arg as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // The bitmap is read from the "data" extra that the camera returns when no
                    // output file is given; a non-OK result, a missing extra or a null URI from
                    // saveBitmapToCache all leave the photo unchanged.
                    val bitmap =
                        data?.extras?.get("data") as Bitmap?
                    val uri = bitmap?.saveBitmapToCache(fragment.requireContext(), 100)
                    if (uri != null) {
                        fragment.showPhoto(uri)
                    }
                }
            }
            3 -> {
                val fragment = target as CoverBannerFragment
                val cropResult = arg as ActivityResult
                // The result's data is never read; an OK code only starts a fresh
                // ACTION_IMAGE_CAPTURE through the fragment's cameraLauncher.
                if (cropResult.resultCode == Activity.RESULT_OK) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    fragment.cameraLauncher.launch(takePictureIntent)
                }
            }

            else -> {
                val fragment = target as AddConnectionFragment
                // Any kind other than 2 or 3 expects a Uri or null as the result, and null
                // launches nothing.
                val uri = arg as Uri?
                if (uri != null) {
                    val options =
                        CropImageOptions().apply {
                            cropShape = CropImageView.CropShape.OVAL
                            guidelines = CropImageView.Guidelines.ON
                            fixAspectRatio = false
                            aspectRatioX = 5
                            aspectRatioY = 5
                            // fixAspectRatio is assigned twice and the later true wins, so with a
                            // 5:5 ratio the crop is locked to 1:1, which makes the oval a circle.
                            fixAspectRatio = true
                            borderCornerLength = 0f
                            borderCornerOffset = 0f
                            borderCornerThickness = 0f
                            borderLineThickness = 2f
                        }
                    val launcher = fragment.requestPermissionLauncher
                    val context = fragment.requireContext()
                    options.validate()
                    val intent = Intent()
                    intent.setClass(context, CropImageActivity::class.java)
                    val bundle = Bundle()
                    // The source URI and options travel inside a nested bundle stored under
                    // CROP_IMAGE_EXTRA_BUNDLE; CropImageActivity reads them by these exact keys,
                    // so renaming any key breaks the crop screen.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    // The crop intent goes out through requestPermissionLauncher, so that
                    // launcher's callback receives the crop result.
                    launcher.launch(intent)
                }
            }
        }
    }

    override fun onFragmentResult(key: String, data: Bundle) {
        // The cast runs before the key check, so even an unrelated key throws if target is not a
        // SignUpPhoneFragment; keys other than REQUEST_SELECT_COUNTRY are otherwise ignored.
        val fragment = target as SignUpPhoneFragment
        if (key == "REQUEST_SELECT_COUNTRY") {
            // Missing flag or code extras become empty strings and a missing locale falls back to
            // the device's default country, so none of the stored fields is ever null.
            val flag = data.getString("code_country_flag") ?: ""
            fragment.countryCode = data.getString("code_country") ?: ""
            fragment.countryIso = data.getString("locale_country") ?: Locale.getDefault().country
            // The label is rebuilt from prefix_country_code with the flag and the countryCode
            // stored just above as format arguments.
            fragment.binding.tvCodeNumber.text = fragment.getString(R.string.prefix_country_code, flag, fragment.countryCode)
        }
    }

    // Subscribes to analytics events under the "clx" origin, falling back to "crash".
    override fun handle(provider: Provider<AnalyticsConnector>) {
        val proxy = target as bh.a_2
        Log.isLoggable("FirebaseCrashlytics", 3)
        val connector = provider.get()
        val blockingLogger = dh.e_2(connector)
        val listener = bh.b_2()
        var handle = connector.registerAnalyticsConnectorListener("clx", listener)
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3)
            handle = connector.registerAnalyticsConnectorListener("crash", listener)
        }
        // Wiring happens only if one of the two registrations returned a handle; if both return
        // null, the listener and target keep whatever b and a they already had.
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3)
            val breadcrumbReceiver = dh.d_2()
            val eventLogger = dh.c_2(blockingLogger)
            // Under the target's lock, each element already held in its c list is passed to the
            // d_2 instance, then the same d_2 and c_2 pair is stored on both the listener and the
            // target so they share it; c is cast unchecked to an ArrayList.
            synchronized(proxy) {
                for (handler in proxy.c as ArrayList<eh.a_2>) {
                    breadcrumbReceiver.a(handler)
                }
                listener.b = breadcrumbReceiver
                listener.a = eventLogger
                proxy.b = breadcrumbReceiver
                proxy.a = eventLogger
            }
        }
    }

    override fun invoke(listener: Player.Listener) {
        val playbackInfo = target as p0_2
        // ListenerSet calls invoke once per registered listener, so every Player.Listener receives
        // the same n value read from the target.
        listener.onPlaybackParametersChanged(playbackInfo.n)
    }
}
