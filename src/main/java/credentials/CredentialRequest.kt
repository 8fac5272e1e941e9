package credentials

import android.content.ComponentName
import androidx.credentials.CredentialOption

/**
 * Request for retrieving a [androidx.credentials.Credential], filtered by the given credential options.
 *
 * @property credentialOptions the list of credential options to filter by
 * @throws IllegalArgumentException if [credentialOptions] is empty
 */
public class CredentialRequest {
    public val credentialOptions: List<CredentialOption> // must be non-empty list

    /**
     * This and the properties below are fixed defaults and are never set by the constructor.
     */
    public val origin: String? = null

    public val preferImmediatelyAvailableCredentials: Boolean =
        false
    public val componentName: ComponentName? = null

    public val autoSelectAllowed: Boolean =
        false

    public constructor(credentialOptions: List<CredentialOption>) {
        this.credentialOptions = credentialOptions

        // The list is assigned before this check, so an empty list makes construction fail with
        // IllegalArgumentException and no request exists.
        require(!credentialOptions.isEmpty()) { "credentialOptions should not be empty" }
    }
}
