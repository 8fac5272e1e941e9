/*
 * Stand-in for the end-of-batch event type of the listener plumbing merged into
 * app.callbacks4.FragmentResultCallback: after a batch of events, bindCallback() is called once
 * per listener with the batch's flags.
 */
package app.fragment

import app.model.Binder

fun interface FragmentCallback {
    fun bindCallback(binding: Any?, lifecycleOwner: Binder)
}
