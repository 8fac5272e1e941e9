package app.ui

/**
 * A shared instance built by [creator] from the argument of the first create(); later calls
 * return that instance whatever they pass.
 */
open class SingletonHolder<T, A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun create(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
