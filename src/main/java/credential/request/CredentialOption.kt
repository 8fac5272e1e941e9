package credential.request

import android.os.Bundle

/**
 * Base class for a specific credential retrieval option.
 */
abstract class CredentialOption(
  type: String,
  candidateQueryData: Bundle,
)
