package credential.request

import android.os.Bundle

/**
 * A credential option of a custom type; the type must not be empty.
 */
class CustomCredentialOption(
  type: String,
  candidateQueryData: Bundle,
  callingAppInfo: CallingAppInfo?,
) :
  CredentialOption(
    type = type,
    candidateQueryData = candidateQueryData,
  ) {

  /**
   * An empty type makes construction throw IllegalArgumentException.
   */
  init {
    require(type.isNotEmpty()) { "type should not be empty" }
  }
}
