/*
 * Handles a tap on the contact at a given list index, with a SearchContactActivity as the bound
 * receiver. A contact flagged as new first starts a flow that updates its new status, collected in
 * the activity's lifecycleScope with success and error handlers. Then one of two dialogs opens:
 * the card connection dialog when the contact has a card, or the contact detail dialog, whose
 * result reruns the search.
 */
package app.contact.search

import androidx.lifecycle.lifecycleScope
import app.card.fragment.PreviewFragment
import ui.connect.card.ConnectCardDialogFragment
import app.invite.ui.DetailContactDialogFragment
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.launchIn

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class ContactItemClickFunction(receiver: Any) :
    FunctionReference(
        1,
        receiver,
        SearchContactActivity::class.java,
        "eventContactItemClicked",
        "eventContactItemClicked(I)V",
        0
    ),
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val activity = (receiver as SearchContactActivity)
        // getOrNull makes an out-of-range index skip the update instead of throwing. The flow is
        // tied to lifecycleScope, so it is cancelled when the activity is destroyed.
        if (activity.contacts.getOrNull(p1)?.isNew == true){
            activity.viewModel.updateContactNewStatus(activity.contacts.getOrNull(p1)?.id?:"")
                .onSuccess(ContactItemClickedCoroutine(activity, p1, null) as suspend (Any?) -> Unit)
                .onError(EventContactItemErrorCoroutine(activity))
                .launchIn(activity.lifecycleScope)
        }
        // The dialog choice does not wait for the status update above, which runs asynchronously.
        if (activity.contacts.getOrNull(p1)?.card != null) {
            ConnectCardDialogFragment.newInstance(
                activity.contacts.getOrNull(p1)?.card?.uri ?: "",
                null
            ).show(
                activity.supportFragmentManager,
                PreviewFragment::class.java.name
            )
        } else {
            // This branch indexes contacts directly, so p1 must be a valid index here or the call
            // throws.
            DetailContactDialogFragment.newInstance(activity.contacts[p1].id ?: "")
                .apply {
                    // The activity is the lifecycle owner of this listener. FragmentManager keeps
                    // one listener per key, so each tap replaces the previous listener for
                    // "request_detail_contact".
                    activity.supportFragmentManager.setFragmentResultListener(
                        "request_detail_contact",
                        activity
                    ) { _, _ ->
                        activity.requestSearch()
                    }
                }
                .show(
                    activity.supportFragmentManager,
                    DetailContactDialogFragment::class.java.simpleName
                )
        }
    }
}
