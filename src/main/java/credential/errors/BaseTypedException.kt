/*
 * Abstract exception that carries a string type; a null message stays null.
 */
package credential.errors

abstract class BaseTypedException(open val type: String, message: CharSequence?) : Exception(message?.toString())
