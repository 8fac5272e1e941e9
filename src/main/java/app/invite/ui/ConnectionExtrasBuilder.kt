/*
 * When invoked, copies the detail dialog's current connection id and image URI into an extras
 * bundle.
 */
package app.invite.ui

import android.os.Bundle

class ConnectionExtrasBuilder(val fragment: DetailContactDialogFragment) : (Bundle) -> Unit {
    override fun invoke(extras: Bundle) {
        extras.putString("connection_id", fragment.connectionId)
        extras.putParcelable("uri", fragment.imageUri)
    }
}
