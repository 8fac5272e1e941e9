package common.extras

/** A container for extra data for an operation. */
abstract class Extras {
  /**
   * Keeps insertion order; MutableExtras copies these entries when it is built.
   */
  val values = LinkedHashMap<ExtrasKey<*>, Any?>()

  abstract operator fun <T> get(key: ExtrasKey<T>): T?

  interface ExtrasKey<T>

  /** The empty set of extras, where there is no data available. */
  object EmptyExtras : Extras() {
    // Every key reads as null here.
    override operator fun <T> get(key: ExtrasKey<T>): T? = null
  }
}
