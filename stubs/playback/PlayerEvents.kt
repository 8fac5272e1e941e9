/*
 * Stand-in for the listener side of the media player internals merged into
 * callbacks.CallbackDispatcher: a listener is told each new value of the player state it follows.
 */
package playback

interface PlayerEvents {

    interface Listener {
        fun onValueChanged(value: Any?)
    }
}
