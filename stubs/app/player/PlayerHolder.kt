/*
 * Stand-in for the player-state holder of the media player internals merged into
 * callbacks.CallbackDispatcher (its ListenerSet event reads info.value and hands it to the
 * listener). The player library behind it is not in the build; this holds the current value.
 */
package app.player

class PlayerHolder(@JvmField val info: Info) {

    class Info(@JvmField var value: Any?)
}
