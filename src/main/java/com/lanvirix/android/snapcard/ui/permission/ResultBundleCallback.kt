package com.lanvirix.android.snapcard.ui.permission

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui.util.openAppSettings

/**
 * The answer of the "permission denied" message dialog: its positive button ("Go to settings")
 * opens the app's settings page, whose return PermissionRequestFragment checks again.
 */
class ResultBundleCallback(private val fragment: PermissionRequestFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("action_message_dialog")) {
            fragment.permissionLauncher.openAppSettings(fragment.requireActivity())
        }
    }
}
