/*
 * Hosts PermissionRequestFragment in a container and decides what the back button does. When the
 * activity was started from setup, back marks setup finished and opens the main screen. Otherwise
 * back closes this activity with a right exit animation.
 */
package com.lanvirix.android.snapcard.ui.permission

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.binding.viewBinding
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding
import com.lanvirix.android.snapcard.ui.auth.AuthViewModel
import com.lanvirix.android.snapcard.ui.main.MainActivity
import app.ui.util.overrideExitRight
import app.ui.util.replaceFragment
import app.ui.util.startActivityWithDefaults

class RequestPermissionActivity : Hilt_RequestPermissionActivity() {
    private val binding by viewBinding(ActivityContainerBinding::inflate)
    private val authViewModel: AuthViewModel by viewModels()

    override fun setupContent() {
        println("checkcheck RequestPermissionActivity")
        applyWindowStyle(true)

        // If the extra is absent, toString in the fragment call turns the null into the text
        // "null", and that becomes the fragment's permission name.
        val permissionTypeString = intent?.getStringExtra("EXTRA_PERMISSION")
        val isFromSetup = intent?.getBooleanExtra("EXTRA_FROM_SETUP", false) ?: false
        // The callback is enabled from the start and bound to this activity's lifecycle, so it
        // takes back presses while the activity is started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (isFromSetup) {
                    // Both setup steps run before MainActivity starts, so backing out of this
                    // screen counts as finishing setup.
                    authViewModel.clearFirstTimeFlag()
                    authViewModel.localRepository.completeSetup()
                    startActivityWithDefaults(MainActivity::class.java)
                } else {
                    finish()
                    overrideExitRight()
                }

            }
        })

        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            replaceFragment(
                R.id.frContainer,
                PermissionRequestFragment.newInstance(permissionTypeString.toString()),
                false
            )
        }

    }

}
