package app.image

/**
 * Receives an image resource once it is loaded, and hears when the load is cleared.
 */
interface ResourceListener<T> {
    fun onResourceReady(resource: T)
    fun onLoadCleared()
}
