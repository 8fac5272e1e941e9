/*
 * Puts the bio text currently displayed in tvBioDes into a bundle under EXTRA_BIO.
 */
package app.card.fragment

import android.os.Bundle

internal class EditBioBundleInitializer(private val fragment: CardFragment) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "EXTRA_BIO",
            fragment.binding.tvBioDes.text.toString(),
        )
    }
}
