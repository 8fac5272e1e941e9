/*
 * Copies the fragment's card bio into a bundle; this is null while no card is loaded.
 */
package app.setup

import android.os.Bundle

class BioBundleInitializer(val fragment: ProgressSetUpAccountDialogFragment) : (Bundle) -> Unit {

    override fun invoke(args: Bundle) {
        args.putString("EXTRA_BIO", fragment.card?.bio)
    }
}
