package credential.request

import androidx.credentials.provider.BeginGetCredentialOption

/**
 * Holds the options of a begin-get-credential request.
 */
class BeginGetCredentialRequest(
  val options: List<BeginGetCredentialOption>
)
