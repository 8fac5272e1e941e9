/*
 * On click, shows the URL-profile edit dialog as a child of the fragment, passing the card's
 * current uri as ARG_URL.
 */
package app.card.fragment

import android.os.Bundle
import android.view.View
import app.card.fragment.CardEditUrlProfileDialogFragment as Benefit

internal class CardUrlClickHandler(private val fragment: CardFragment) :
    (View) -> Unit {
    override fun invoke(item: View) {
        val url = fragment.card?.uri
        val sheet = Benefit()
        val bundle = Bundle()
        // With no loaded card, url is null and null is stored.
        bundle.putString("ARG_URL", url)
        sheet.arguments = bundle
        sheet.show(fragment.childFragmentManager, Benefit::class.java.name)
    }
}
