/*
 * Stand-in for the source object an event batch is reported for in the listener plumbing merged
 * into app.callbacks4.FragmentResultCallback.
 */
package app.model

class Key(@JvmField val source: Any? = null)
