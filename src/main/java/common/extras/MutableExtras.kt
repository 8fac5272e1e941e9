/*
 * Extras that starts as a copy of another Extras' entries and then adds or overwrites values by
 * typed key.
 */
package common.extras

import common.extras.Extras.EmptyExtras
import common.extras.Extras.ExtrasKey

/** A mutable container of extra data. */
class MutableExtras(initialExtras: Extras = EmptyExtras) : Extras() {
  init {
    values.putAll(initialExtras.values)
  }

  override fun <T> get(key: ExtrasKey<T>): T? = values[key] as T?

  fun <T> put(key: ExtrasKey<T>, value: T) {
    values[key] = value
  }
}
