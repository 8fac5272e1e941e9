package credential.request

import android.os.Bundle
import org.json.JSONObject

/**
 * A request to retrieve public key credentials.
 *
 * @property requestJson the JSON request; must be non-empty, valid JSON
 * @property callingAppInfo information regarding the calling app that this request originates from
 */
class PublicKeyCredentialOption(
  requestJson: String,
  callingAppInfo: CallingAppInfo?,
  candidateQueryData: Bundle,
) :
  CredentialOption(
    type = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
    candidateQueryData = candidateQueryData,
  ) {

  init {
    // Any exception from parsing counts as invalid, so require throws IllegalArgumentException.
    require(
      requestJson.isNotEmpty() &&
        try {
          JSONObject(requestJson)
          true
        } catch (e: Exception) {
          false
        }
    ) {
      "requestJson must not be empty, and must be a valid JSON"
    }
    // Writes into the caller's Bundle, so that Bundle holds requestJson under this key after
    // construction.
    candidateQueryData.putString(
      "androidx.credentials.BUNDLE_KEY_REQUEST_JSON",
      requestJson
    )
  }
}
