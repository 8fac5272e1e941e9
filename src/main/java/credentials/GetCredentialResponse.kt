package credentials

import androidx.credentials.Credential

/**
 * A successful response containing the retrieved credential.
 */
public class GetCredentialResponse(public val credential: Credential)
