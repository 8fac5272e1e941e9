/*
 * Typed exception whose constructor throws IllegalArgumentException when type is empty.
 */
package credential.errors

class NonEmptyTypeException(override val type: String, message: CharSequence?) : BaseTypedException(type, message) {
  init {
    require(this.type.isNotEmpty()) { "type must not be empty" }
  }
}
