/*
 * Builds a login screen that attaches click and text listeners to its bound views, then prepares a
 * Credential Manager client, a Google sign-in option and a Facebook login manager with a
 * registered result callback. Each listener and callback object is constructed with this fragment.
 * authenticate turns a credential response into an ID-token request and runs it as a flow with the
 * view model's loading and error handling, sending success and error to separate handlers.
 * collectState collects the view model's account stream for as long as the view exists.
 */
package com.lanvirix.android.snapcard.ui.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.BaseViewModel
import com.facebook.CallbackManager
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentLoginBinding
import com.facebook.FacebookSdk
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialResponse
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.auth.flow.AuthResultCallback
import app.auth.flow.CloseSheetOnClick
import app.auth.flow.CredentialLoginClick
import app.auth.flow.EmailContinueClickHandler
import app.auth.flow.EmailTextWatcher
import app.auth.flow.handleGoogleLoginError
import app.auth.flow.HiltLoginFragment
import app.auth.flow.LoginWithGoogleSuspendLambda
import app.auth.flow.NetworkCheckedGoogleLogin
import app.auth.flow.OpenWebOnClick
import app.auth.flow.RequestUserInfoErrorCoroutine2
import app.auth.flow.ShowFragmentOnNetworkClick
import app.auth.flow.TermsLinkClick
import app.auth.flow.handleUserInfo
import app.model.AuthRequest
import app.network3.LoginWithGoogleSafeFlow
import com.facebook.login.LoginManager
import app.ui.util.hideKeyboardInSubviews
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener

@AndroidEntryPoint
class LoginFragment : HiltLoginFragment() {

    /**
     * The binding comes from the fragment's view, so it is only usable while that view exists,
     * from onViewCreated on.
     */
    val binding by viewBinding(FragmentLoginBinding::bind)
    /**
     * viewModels scopes the AuthViewModel to this fragment, so the same instance survives
     * configuration changes.
     */
    val viewModel by viewModels<AuthViewModel>()
    /**
     * Hands the base class the same view model instance.
     */
    override fun getViewModelOwner(): BaseViewModel = viewModel

    /**
     * These four fields stay null until onViewCreated assigns them, so any code that reads them
     * earlier must handle null.
     */
    var googleClient: CredentialManager? = null
    var serverAuth: GetSignInWithGoogleOption? = null
    var signInLauncher: CallbackManager? = null
    var launcher: LoginManager? = null

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // activity?.run skips this step when the fragment has no attached activity.
        activity?.run { this.hideKeyboardInSubviews(binding.root) }
        binding.imgBack.setOnDebouncedClickListener(CloseSheetOnClick(this))
        binding.btnContinue.setOnDebouncedClickListener(EmailContinueClickHandler(this))
        binding.edtMail.addTextChangedListener(EmailTextWatcher(this))
        binding.viewPhone.setOnDebouncedClickListener(ShowFragmentOnNetworkClick(this))
        binding.viewFacebook.setOnDebouncedClickListener(NetworkCheckedGoogleLogin(this))
        binding.viewGoogle.setOnDebouncedClickListener(CredentialLoginClick(this))
        binding.tvPrivacy.setOnDebouncedClickListener(TermsLinkClick(this))
        binding.tvTerm.setOnDebouncedClickListener(OpenWebOnClick(this))
        // The client and sign-in option are rebuilt each time the view is created.
        googleClient = CredentialManager.create(requireContext())
        serverAuth = GetSignInWithGoogleOption.Builder(getString(R.string.default_web_client_id)).setNonce("").build()
        // The SDK is initialised before LoginManager.getInstance is called below.
        FacebookSdk.sdkInitialize(requireActivity())
        launcher = LoginManager.getInstance()
        // The same CallbackManager instance is kept in signInLauncher and registered with the
        // manager, so both refer to one callback object.
        val callbacks = CallbackManager.Factory.create()
        signInLauncher = callbacks
        launcher?.registerCallback(callbacks, AuthResultCallback(this))
    }

    // Sends the ID token from the credential response to the auth repository.
    fun authenticate(credential: GetCredentialResponse) {
        val request = AuthRequest(GoogleIdTokenCredential.createFrom(credential.credential.data).idToken)
        // The flow is cold: nothing runs until launchIn, and lifecycleScope ties the request to
        // the fragment's lifecycle, not the view's.
        flow { LoginWithGoogleSafeFlow(viewModel.networkRepository, request)(this) }
            .withLoading(viewModel)
            .withErrorHandling(viewModel).onSuccess(
            LoginWithGoogleSuspendLambda(this, null) as suspend (Any) -> Unit)
            .onError { handleGoogleLoginError(it, this) }.launchIn(lifecycleScope)
    }

    fun collectState() {
        // The view lifecycle scope stops collection when the view is destroyed, and calling this
        // before the view exists throws.
        viewModel.observeAccount().onSuccess { handleUserInfo(it, this) }.onError(
            RequestUserInfoErrorCoroutine2(this)).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Empty companion object.
     */
    companion object
}
