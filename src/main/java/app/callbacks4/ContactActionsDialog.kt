package app.callbacks4

/**
 * The lifecycle notifications the callbacks of this package send to a listener through
 * ListenerRegistry.Event.
 */
interface ContactActionsDialog {
    fun onPrepared()
    fun onStarted()
    fun onStopped()
    fun onCompleted()
    fun onReset()
    fun onReleased()
    fun onCleared()
}
