/*
 * Handles a tap on a contact row by storing the position in pendingCount, building a
 * ContactOptionFragment whose arguments hold the display name and whether a card exists,
 * registering a ContactMenuOptionListener for that position, and then showing the dialog.
 */
package app.network

import android.os.Bundle

internal class ContactItemClickHandler(private val networkFragment: NetworkFragment) :
    Function1<Int, Unit> {

    override fun invoke(position: Int) {
        networkFragment.pendingCount = position
        val contact = networkFragment.items.getOrNull(position)
        // If the card has a name it wins, even a blank one. Otherwise a blank or missing contact
        // name becomes "No Name", so an out-of-range position also gives "No Name".
        val name = contact?.card?.name ?: contact?.name.orEmpty().ifBlank { "No Name" }
        ContactOptionFragment().apply {
            arguments = Bundle().apply {
                putString("contact_name", name)
                val hasCard = contact?.card != null
                putBoolean("has_card", hasCard)
            }
        }.also { dialog ->
            networkFragment.childFragmentManager.setFragmentResultListener(
                "request_contact_option",
                networkFragment,
                ContactMenuOptionListener(networkFragment, position)
            )
            dialog.show(
                networkFragment.childFragmentManager,
                ContactOptionFragment::class.java.simpleName
            )
        }
    }
}
