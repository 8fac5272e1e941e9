/*
 * Stand-in for the Google account that Credential Manager signs in with (on a phone: Google Play
 * services' "Sign in with Google" sheet, reached through credentials-play-services-auth). The app
 * uses the real androidx.credentials CredentialManager; the manifest names this class as the
 * device's credential provider (the androidx.credentials.CREDENTIAL_PROVIDER_KEY meta-data the
 * library reads), so a Google sign-in request is answered at once, with no sheet, with a Google ID
 * token credential of the device's stand-in Google account. The ID token is a JWT whose payload
 * names the account's email and name (the shape stubs/stubserver/CardServer.kt reads). Any other
 * request finds no credential.
 */
package credentialprovider

import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.concurrent.Executor

class GoogleAccountCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {

    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val google = request.credentialOptions.any { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
        executor.execute {
            if (google) {
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(accountEmail)
                    .setDisplayName(accountName)
                    .setIdToken(idToken(accountEmail, accountName))
                    .build()
                callback.onResult(GetCredentialResponse(credential))
            } else {
                callback.onError(NoCredentialException("No credentials available"))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialNoCreateOptionException()) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    companion object {
        /** The Google account signed in on this device. */
        @Volatile
        var accountEmail = "google.user@example.com"

        @Volatile
        var accountName = "Google User"

        /** header.payload. with no signature, as the stand-in backend reads it. */
        private fun idToken(email: String, name: String): String {
            val now = System.currentTimeMillis() / 1000
            val header = JSONObject().put("alg", "none").put("typ", "JWT")
            val payload = JSONObject().put("iss", "https://accounts.google.com").put("sub", email)
                .put("email", email).put("name", name).put("iat", now).put("exp", now + 3600)
            return encode(header) + "." + encode(payload) + "."
        }

        private fun encode(json: JSONObject): String = Base64.encodeToString(
            json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
    }
}
