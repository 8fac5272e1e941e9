package credentials

/**
 * A successful response containing the retrieved credential.
 */
public class GetCredentialResponse(public val credential: Benefit)
