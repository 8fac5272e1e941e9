/*
 * Abstract exception with a string type, separate from BaseTypedException.
 */
package credential.errors

abstract class TypedException(open val type: String, message: CharSequence?) : Exception(message?.toString())
