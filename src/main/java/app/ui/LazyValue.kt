package app.ui

/**
 * A shared instance built by [factory] on the first getInstance() and handed out from then on.
 */
open class LazyValue<T>(private val factory: () -> T) {
    private val value by lazy(factory)

    fun getInstance(): T? = value
}
