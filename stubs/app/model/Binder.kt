/*
 * Stand-in for the flag set of one event batch in the listener plumbing merged into
 * app.callbacks4.FragmentResultCallback: the ids of the events that happened.
 */
package app.model

class Binder(@JvmField val flags: Set<Int> = emptySet())
