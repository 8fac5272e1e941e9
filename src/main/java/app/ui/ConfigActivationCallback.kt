package app.ui

/**
 * Runs once the remote config is activated, or at once when it already was: hands over to
 * [onActivated].
 */
class ConfigActivationCallback(private val onActivated: () -> Unit) : () -> Unit {
    override fun invoke() {
        onActivated()
    }
}
