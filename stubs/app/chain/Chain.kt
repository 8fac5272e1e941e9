/*
 * Stand-in for a handler chain merged into app.callbacks4.DelegatingCallback: a Stage handles a
 * Signal; DelegatingCallback joins two stages into one.
 */
package app.chain

class Signal

interface Chain {
    fun interface Stage {
        fun handle(event: Signal)
    }
}
