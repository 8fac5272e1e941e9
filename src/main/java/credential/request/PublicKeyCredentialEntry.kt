/*
 * A BeginGetCredentialOption of the public-key credential type. Its constructor throws
 * IllegalArgumentException when requestJson is empty or cannot be parsed by JSONObject, and the
 * JSON itself is not stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package credential.request

import android.os.Bundle
import androidx.credentials.provider.BeginGetCredentialOption
import org.json.JSONObject

class PublicKeyCredentialEntry(candidateQueryData: Bundle, id: String, requestJson: String) :
  BeginGetCredentialOption(
    id = id,
    type = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
    candidateQueryData = candidateQueryData,
  ) {

  init {
    // Any parse exception becomes false, so a JSON array such as "[]" fails too.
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
  }
}
