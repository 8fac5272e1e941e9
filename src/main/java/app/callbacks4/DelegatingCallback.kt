/*
 * Bundles unrelated callbacks into one class: each entry point casts the untyped first and second
 * to the types it expects, so an instance works only through the entry point it was built for, and
 * a mismatched cast throws. Kind is read only by invoke.
 */
package app.callbacks4

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TabsPagerBinding
import app.chain.Chain.Stage
import app.chain.Signal
import android.text.Editable
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.common.Format
import app.cardprofile.PagerHeightUpdater
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleExtractor
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import com.lanvirix.android.snapcard.ui.paywall.BillingManager
import datastore.EventRegistry.ResultListener

class DelegatingCallback(@JvmField val first: Any?, @JvmField val second: Any?,
    @JvmField val kind: Int) : ResultListener, ExtractorsFactory, ViewPager2.PageTransformer,
    Stage {

    override fun transformPage(view: View, position: Float) {
        val page = first as CardEditProfileFragment
        val binding = second as TabsPagerBinding
        // Only acts once the page has come fully into place
        if (position == 0.0f) {
            val viewPager = binding.viewPager
            // Posting runs the height update later on the UI thread rather than inside the
            // transform call.
            view.post(PagerHeightUpdater(view, viewPager))
        }
    }

    override fun invoke(target: Any?) {
        when (kind) {
            // Kind 0 fires the default event; any other value, negative included, expects an
            // Editable in second.
            0 -> {
                val listener = target as Callbacks
                listener.onDefaultEvent()
            }
            else -> {
                val content = second as Editable
                val listener = target as Callbacks
                listener.onContent(content)
            }
        }
    }

    override fun createExtractors(): Array<Extractor> {
        val holder = first as DefaultMediaSourceFactory
        val data = second as Format
        // Yields one extractor: a SubtitleExtractor over the converted format when the converter
        // supports it, otherwise EmptyState for that format.
        return arrayOf(if (holder.converter.supports(data))
            SubtitleExtractor(holder.converter.convert(data), data)
        else EmptyState(data))
    }

    override fun handle(event: Signal) {
        val primary = first as Stage
        val secondary = second as Stage
        // Primary handles the event first; if it throws, secondary never sees it.
        primary.handle(event)
        secondary.handle(event)
    }

    fun onBillingResult(billingResponse: BillingResult) {
        val viewModel = first as BillingManager
        val purchase = second as Purchase
        // Play Billing reports OK as 0, so any other code bumps the failure count and retries the
        // same purchase.
        if (billingResponse.responseCode != 0) {
            viewModel.failedAttempts++
            BillingManager.retryPurchase(viewModel, purchase)
        }
    }
}
