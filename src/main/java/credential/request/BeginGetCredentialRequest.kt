package credential.request

/**
 * Holds the options of a begin-get-credential request.
 */
class BeginGetCredentialRequest(
  val options: List<BeginGetCredentialOption>
)
