/*
 * Handles a tap on a contact row. If the contact is flagged new, it clears that flag through the
 * repository in the background. It then opens one of three views: the card dialog for contacts
 * with a card, messenger for position 0 without a card, or otherwise a detail dialog whose result
 * requests a connection. The position is kept in pendingCount so the later result callback can
 * read it.
 */
package app.network

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.card.fragment.PreviewFragment
import app.invite.ui.DetailContactDialogFragment
import app.network3.updateIsNewForContact
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import ui.connect.card.ConnectCardDialogFragment

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class ContactItemClickHandler2(private val receiver: NetworkFragment) : FunctionReferenceImpl(1, receiver, NetworkFragment::class.java, "eventContactItemClicked", "eventContactItemClicked(I)V", 0), (Int) -> Unit {

    override fun invoke(position: Int) {
        // Remember which contact was tapped
        receiver.pendingCount = position
        val item = receiver.items.getOrNull(position)
        // Only items flagged new start the update, and launchIn does not wait for it, so the
        // dialog below opens at once.
        if (item?.isNew == true) {
            receiver.viewModel.also {
                it.repository.updateIsNewForContact(receiver.items.getOrNull(position)?.id ?: "")
                    .onSuccess(
                        ContactItemClickCoroutine(receiver, position, null) as suspend (Any?) -> Unit
                    )
                    .onError(
                        { ContactItemErrorCoroutine(it, receiver).run() }
                    )
                    .launchIn(receiver.lifecycleScope)
            }

        }


        val item2 = receiver.items.getOrNull(position)


        if (item2?.card != null) {
            val cardDialog = ConnectCardDialogFragment().apply {
                // For example, a card uri "u" becomes "u?isConnected=true", and a missing uri
                // leaves only the query.
                val uri =
                    receiver.items.getOrNull(position)?.card?.uri.orEmpty() + "?isConnected=true"

                arguments = bundleOf("uri" to uri, "cardId" to null)
            }

            cardDialog.show(
                receiver.childFragmentManager,
                PreviewFragment::class.java.name
            )
        } else if (position == 0) {
            receiver.lifecycleScope.launch { OpenMessengerCoroutine(receiver).run() }
        } else {


            // This indexes directly, so position must be in range here.
            val item23 = receiver.items[position]
            val detailDialog = DetailContactDialogFragment().apply {
                arguments = bundleOf(
                    "connection_id" to (item23.id ?: "")
                )
            }

            // The listener is tied to the fragment's lifecycle, and a later call for the same key
            // replaces it. requestConnection receives whatever pendingCount holds when the result
            // arrives.
            receiver.childFragmentManager.setFragmentResultListener(
                "request_detail_contact",
                receiver,
                { _, _ -> receiver.requestConnection(receiver.pendingCount) }
            )
            detailDialog.show(
                receiver.childFragmentManager,
                DetailContactDialogFragment::class.java.simpleName
            )



        }}}
