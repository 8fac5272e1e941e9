/*
 * Bundles four callbacks over two loosely typed fields. They are a dialog clear hook, a resolver
 * that completes a future when a coroutine job ends, a purchase query listener that reports the
 * first purchase found and falls back to a subscription query, and a track factory that builds one
 * candidate per track of a media group. Each method casts the fields to its own types, so an
 * instance fits one role only.
 */
package app.callbacks4

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import app.collections.CapacityChecks
import app.completion.CompletionForwarder
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.listeners.ListenerRegistry
import androidx.media3.common.TrackGroup
import app.tracks.TrackChooser
import com.lanvirix.android.snapcard.ui.paywall.BillingManager
import kotlinx.coroutines.Job
import java.util.Arrays

class PurchaseResponseHandler(
    private val callback: Any,
    private val owner: Any,
) : ListenerRegistry.Event<ContactActionsDialog>,
    TrackChooser.TrackInfo.Factory,
    CallbackToFutureAdapter.Resolver<Any?>,
    PurchasesResponseListener {

    override fun invoke(p1: ContactActionsDialog) {
        p1.onCleared()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val job = callback as Job
        val tag = owner
        // The returned tag becomes the future's description.
        job.invokeOnCompletion(CompletionForwarder(completer, job))
        return tag
    }

    @Suppress("UNCHECKED_CAST")
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>,
    ) {
        val result = callback as (Any?) -> Unit
        val viewModel = owner as BillingManager
        // Only the first purchase is passed on, even when several are returned.
        if (purchases.isNotEmpty()) {
            result.invoke(purchases[0])
        } else {
            // Nothing found yet, so the subscriptions are queried as well.
            val client: BillingClient? = viewModel.billingClient
            // Without a billing client, or when no subscription is found either, the callback is
            // never invoked.
            if (client != null) {
                val builder = QueryPurchasesParams.newBuilder()
                builder.setProductType("subs")
                client.queryPurchasesAsync(
                    builder.build(),
                    PurchasesResponseListener { _, subscriptions ->
                        if (subscriptions.isNotEmpty()) {
                            result.invoke(subscriptions[0])
                        }
                    },
                )
            }
        }
    }

    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        supports: IntArray,
    ): List<*> {

        val parameters = callback as TrackChooser.Settings
        val language = owner as String
        CapacityChecks.checkNonnegative(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var size = 0

        // One candidate per track of the group; the array grows as needed.
        while (trackIndex < group.length) {
            val candidate = TrackChooser.TrackCandidate(
                rendererIndex,
                group,
                trackIndex,
                parameters,
                supports[trackIndex],
                language,
            )
            val newSize = size + 1
            // A copy is made only when the next candidate would not fit in the current array,
            // which starts with four slots.
            if (items.size < newSize) {
                items = Arrays.copyOf(items, com.google.common.collect.s.b_2.b(items.size, newSize))
            }
            items[size] = candidate
            trackIndex++
            size = newSize
        }

        return com.google.common.collect.u_2.j(items, size)

    }

}
