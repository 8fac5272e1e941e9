package credential.request

import android.content.pm.SigningInfo

/** Information about the calling app of a request; the package name must not be empty. */
class CallingAppInfo(
  packageName: String,
  signingInfo: SigningInfo,
) {

  init {
    // An empty packageName throws IllegalArgumentException; signingInfo is not checked.
    require(packageName.isNotEmpty()) { "packageName must not be empty" }
  }
}
