/*
 * Hosts the authentication screens in a single content frame and chooses the first one from the
 * stored access token and the is_login extra. setupContent turns on edge-to-edge drawing,
 * registers its own back handling and only then adds the first fragment, which reads the token
 * through the lazily created AuthViewModel.
 */
package com.lanvirix.android.snapcard.ui.auth

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityAuthBinding
import dagger.hilt.android.AndroidEntryPoint
import app.signup.SignUpFragment
import app.ui.util.overrideExitRight
import app.ui.util.replaceFragment
import app.binding.viewBinding
import androidx.core.view.WindowCompat

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
    private val binding by viewBinding(ActivityAuthBinding::inflate)
    private var isLogin = false
    override fun setupContent() {
        intent.getBooleanExtra("open_from_onboarding", false)
        // A missing extra reads as false, so with no token the sign-up screen is shown.
        isLogin = intent.getBooleanExtra("is_login", false)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applyWindowStyle(true)
        // Tied to this activity's lifecycle and enabled from the start, this callback replaces the
        // default back behaviour, including for back presses that AccountFragment dispatches.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With one entry on the back stack a press pops it, and with none it finishes
                    // the activity.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        finish()
                        overrideExitRight()
                    }
                }
            },
        )
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            // Without a stored access token show login or sign-up, otherwise the account screen.
            if (viewModel.localRepository.getAccessToken().isEmpty()) {
                if (isLogin) {
                    replaceFragment(R.id.contentFrame, LoginFragment(), false)
                } else {
                    replaceFragment(R.id.contentFrame, SignUpFragment(), false)
                }
            } else {
                replaceFragment(R.id.contentFrame, AccountFragment.newInstance(), false)
            }
        }
    }
    /**
     * viewModels() is a lazy delegate, so the instance is first created at the token check in
     * setupContent even though it is declared below it.
     */
    private val viewModel: AuthViewModel by viewModels()
}
