/*
 * Abstract exception whose type defaults to a fixed string and can be overridden.
 */
package credential.errors

abstract class UnknownTypeException(message: CharSequence?) : Exception(message?.toString()) {
  open val type: String = "android.credentials.ClearCredentialStateException.TYPE_UNKNOWN"
}
