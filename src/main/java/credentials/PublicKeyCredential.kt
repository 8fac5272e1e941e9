@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package credentials

import android.os.Bundle
import androidx.credentials.Credential
import org.json.JSONObject

/**
 * Public key credential subtype of [Credential].
 *
 * @param authenticationResponseJson the JSON formatted authentication response
 *
 * @throws IllegalArgumentException If authenticationResponseJson is empty, or is not valid JSON
 *
 * @see [GetCredentialResponse]
 */
public class PublicKeyCredential(authenticationResponseJson: String, data: Bundle) :
    Credential(
        "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
        data
    ) {

    init {
        // The empty check short-circuits, so JSON is parsed only for non-empty input. Any parse
        // exception turns into false and fails the require with IllegalArgumentException.
        require(!authenticationResponseJson.isEmpty() && try {
            JSONObject(authenticationResponseJson)
            true
        } catch (e: Exception) {
            false
        }) { "authenticationResponseJson must not be empty, and must be a valid JSON" }
    }
}
