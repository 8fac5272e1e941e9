/*
 * Routes fragment results and one activity result for several screens through one listener, chosen
 * by callbackType. Type 0 handles a thumbnail-source choice and type 1 a country pick. Every other
 * value handles a cover banner URL, and activity results always go to an InsightFragment. At each
 * entry the owner is cast to the fragment type expected for that path, so the owner passed in must
 * match callbackType or a ClassCastException follows. Results then flow into the owner's
 * launchers, fields or host activity.
 */
package app.ui.cardlayout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.cardcover.CoverBannerFragment
import app.insight.InsightFragment
import app.ui.social.EditSocialFragment
import app.ui.sheet.BaseMvpFragment
import app.ui.util.PermissionUtils
import app.ui.util.launchActivityForResultSlideUp
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import androidx.activity.result.PickVisualMediaRequest

class FragmentResultCallback(private val owner: BaseMvpFragment, private val callbackType: Int) :
    FragmentResultListener, ActivityResultCallback<Any?> {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (callbackType == 0) {
            val fragment = owner as ThumbnailFragment
            // A library choice opens the system media picker, and any other choice goes to the
            // camera after a permission check.
            if (bundle.getBoolean("ARG_IS_FROM_LIBRARY")) {
                fragment.pickVisualLauncher.launch(PickVisualMediaRequest())
            } else {
                val activity = fragment.requireActivity()
                if (PermissionUtils.hasPermission(activity, "android.permission.CAMERA")) {
                    fragment.takePictureLauncher.launch(Intent("android.media.action.IMAGE_CAPTURE"))
                } else {
                    // Without CAMERA permission, the permission screen is opened instead of the
                    // camera.
                    fragment.getContentLauncher.launchActivityForResultSlideUp(fragment.requireActivity(), RequestPermissionActivity::class.java, PermissionExtraInitializer)
                }
            }
        } else if (callbackType == 1) {
            val fragment2 = owner as EditSocialFragment
            // Only the string equality decides the match; the hash test just rejects other keys
            // early.
            if (requestKey.hashCode() == 54483715 && requestKey == "REQUEST_SELECT_COUNTRY") {
                // Missing extras become empty strings, so the label is still formatted.
                val bundleString: String = bundle.getString("code_country_flag") ?: ""
                val bundleString2: String = bundle.getString("code_country") ?: ""

                fragment2.countryCode = bundleString2
                // The label is built from the flag and the stored code through the
                // prefix_country_code format.
                fragment2.binding.tvCodeNumber.setText(fragment2.getString(R.string.prefix_country_code, bundleString, fragment2.countryCode))
            }
        } else {
            val fragment3 = owner as CoverBannerFragment
            val urlString = bundle.getString("URL")
            // A bundle without "URL" is ignored; otherwise the same parsed URI is both stored as
            // coverUri and sent to cropping.
            if (urlString != null) {
                fragment3.coverUri = Uri.parse(urlString)
                fragment3.launchCropActivity(Uri.parse(urlString))
            }
        }
    }

    override fun onActivityResult(activityResult: Any?) {
        val fragment = owner as InsightFragment
        val result = activityResult as ActivityResult
        // Only RESULT_OK triggers a refresh. The as? cast skips it when the activity is null or is
        // not MainActivity.
        if (result.resultCode == Activity.RESULT_OK) {
            val activity = fragment.activity

            (activity as? MainActivity?)?.refreshInsightAndSettings()
        }
    }
}
