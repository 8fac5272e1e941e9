/*
 * Fetches a Google credential through the fragment's credential manager and hands any non-null
 * response to the fragment's Google sign-in.
 */
package app.signup

import androidx.credentials.GetCredentialRequest

class GoogleContinueCoroutine(private val fragment: SignUpFragment, private val credentialRequest: GetCredentialRequest) {
    suspend fun run() {
        try {
            // SignUpFragment sets this in onViewCreated, so earlier calls return without effect.
            val helper = (fragment.googleSignInHelper ?: return)
            val ctx = fragment.requireContext()
            val res = helper.getCredential(ctx, credentialRequest)
            res?.let { fragment.authenticateWithGoogle(it) }
        } catch (e: Exception) {
            // Failures while retrieving the credential or signing in are ignored.
        }
    }
}
