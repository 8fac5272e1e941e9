/*
 * Runs the sign-up screen, wiring the email field, phone and social buttons, and legal links to
 * handler objects. On view creation it builds a Credential Manager, a Sign in with Google option,
 * and a Facebook LoginManager with its callback manager. Google sign-in turns a fetched credential
 * into an ID token, sends it through the activity-scoped SetupProfileViewModel, and collects the
 * success and error handlers in the fragment's lifecycle scope. Sign-up errors open
 * SignUpErrorFragment when the message matches one string resource and otherwise show a snackbar.
 * The nullable client fields stay null until onViewCreated runs.
 */
package app.signup

import android.os.Bundle
import android.view.View
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialResponse
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.LoginProvider
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import app.model.AuthRequest
import app.ui.util.applySlideInRight
import app.ui.util.hideKeyboardInSubviews
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.replaceFragment
import app.ui.util.setOnDebouncedClickListener
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentSignUpBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.flow.launchIn
import text.ApiException
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel

class SignUpFragment : SignUpFragmentBase() {

    /**
     * Scoped to the host activity, so it outlives this fragment and is shared with anything else
     * using that activity.
     */
    val viewModel: SetupProfileViewModel by activityViewModels()

    var pendingCallback: CallbackManager? = null
    var googleSignInHelper: CredentialManager? = null
    var googleAuthClient: GetSignInWithGoogleOption? = null
    var permissionRequester: LoginManager? = null
    @JvmField var signInStarted: Boolean = false

    @JvmField var mailAddress: String = ""

    val binding by viewBinding(FragmentSignUpBinding::bind)

    override fun getViewModelOwner(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentActivity = activity
        // Skipped when the fragment is detached and activity is null.
        if (currentActivity != null) currentActivity.hideKeyboardInSubviews(binding.root)

        binding.imgBack.setOnDebouncedClickListener(OnCloseClickHandler(this))
        binding.btnContinue.setOnDebouncedClickListener(EmailNextClickHandler(this))
        binding.edtMail.addTextChangedListener(MailTextWatcher(this))
        binding.viewPhone.setOnDebouncedClickListener(PhoneLoginClickListener(this))
        binding.viewFacebook.setOnDebouncedClickListener(GoogleLoginClickListener(this))
        binding.viewGoogle.setOnDebouncedClickListener(CredentialLoginClickListener(this))
        binding.tvPrivacy.setOnDebouncedClickListener(OpenWebActivityClickListener(this))
        binding.tvTerm.setOnDebouncedClickListener(OpenTermsClickListener(this))
        googleSignInHelper = CredentialManager.create(requireContext())
        googleAuthClient = GetSignInWithGoogleOption.Builder(getString(R.string.default_web_client_id)).setNonce("").build()
        val ctx = requireActivity()

        // Initialises the Facebook SDK before LoginManager.getInstance is called below.
        FacebookSdk.sdkInitialize(ctx)

        permissionRequester = LoginManager.getInstance()
        pendingCallback = CallbackManager.Factory.create()
        // pendingCallback is assigned on the line above, so the non-null assertion holds here;
        // login results go to PermissionResultHandler.
        permissionRequester?.registerCallback(
            pendingCallback!!,
            PermissionResultHandler(this)
        )
    }

    fun handleSignUpResult(error: ApiException, email: String) {
        // Only an exact match with the user_sign_up resource text opens the error screen, and any
        // other message goes to a snackbar.
        if (error.message == getString(R.string.user_sign_up)) {
            // If the host isn't a BaseActivity, nothing is shown.
            val host = activity as? BaseActivity
            if (host != null) {
                host.replaceFragment(
                    containerId = R.id.frContainer,
                    fragment = SignUpErrorFragment.newInstance(email, null, null, mailAddress),
                    addToBackStack = true
                ) { it.applySlideInRight() }
            }
        } else {
            val view = binding.root
            showSnackbar(view, error.message)
        }
    }

    fun authenticateWithGoogle(response: GetCredentialResponse) {
        // createFrom can throw for data that isn't a Google ID token credential;
        // GoogleContinueCoroutine's catch absorbs that.
        val googleIdTokenCredential =
            GoogleIdTokenCredential.createFrom(response.credential.data).idToken
        // A null analytics helper simply skips logging.
        getAnalyticsHelper()?.logSignUp(LoginProvider.GOOGLE.condition)
        // The handlers are collected in lifecycleScope, so they stop with the fragment's
        // lifecycle; the token is passed to the error continuation.
        viewModel.authenticateWithGoogle(AuthRequest(idToken = googleIdTokenCredential))
            .onSuccess(GoogleSignUpCoroutine(this, null) as suspend (Any) -> Unit)
            .onError(SignUpWithGoogleContinuation(this, googleIdTokenCredential, null) as suspend (ApiException) -> Unit)
            .launchIn(lifecycleScope)

    }

    fun requestSignUpOtp(email: String) {
       // Success continues to CreateCardCoroutine with the email, and errors go to
       // createCardErrorCoroutine with this fragment.
       viewModel.observeProfile().onSuccess(CreateCardCoroutine(this, email, null) as suspend (Any) -> Unit)
           .onError { createCardErrorCoroutine(this, it) }.launchIn(lifecycleScope)
    }
}
