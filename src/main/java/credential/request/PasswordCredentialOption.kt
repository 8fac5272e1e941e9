/*
 * A CredentialOption whose type is fixed to the password credential string; only
 * candidateQueryData is passed on.
 */
package credential.request

import android.os.Bundle

class PasswordCredentialOption(callingAppInfo: CallingAppInfo?, candidateQueryData: Bundle) :
  CredentialOption(
    type = "android.credentials.TYPE_PASSWORD_CREDENTIAL",
    candidateQueryData = candidateQueryData,
  )
