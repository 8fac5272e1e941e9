/*
 * Reacts to a WebView loading a link. When the page icon arrives, it is cached as the card
 * thumbnail, the page title fills the title field, and the pager's thumbnail page shows the icon.
 * Load progress switches the activity's rating dialog on and off. The cached URI is written to the
 * fragment's thumbnailUri, which the save action later reads to decide whether to upload an image.
 */
package app.card.link

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.glide.GlideOptions
import app.ui.cardlayout.ThumbnailFragment
import app.ui.util.saveBitmapToCache
import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.bumptech.glide.Glide
import java.util.Objects

internal class LinkWebChromeClient(private val fragment: CardAddLinkFragment) : WebChromeClient() {
    override fun onReceivedIcon(view: WebView, icon: Bitmap) {
        super.onReceivedIcon(view, icon)

        with(fragment) {
            // Each icon received overwrites the previous URI, so the last icon delivered is the
            // one that gets saved.
            thumbnailUri = icon.saveBitmapToCache(requireContext(), 80)
            Objects.toString(thumbnailUri)
            binding.edtTitle.setText(view.title)

            // Tag under which the pager adapter registers its second page
            val f = childFragmentManager.findFragmentByTag(
                "android:switcher:" +
                        "${binding.viewPager.id}" +
                        ":1"
            ) as? ThumbnailFragment
            // If the second page has not been created yet, or its view binding is null, only the
            // title and the URI are updated.
            f?.binding?.apply {
                grThumbnail.setVisible()
                grEmpty.setGone()
                Glide.with(f.requireContext())
                    .load(icon)
                    .apply(GlideOptions.defaultOptions)
                    .into(imgThumbnail)
            }
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Any progress below 100 counts as still loading and shows the dialog, and exactly 100
        // hides it.
        if (newProgress < 100) {
            (fragment.activity as? BaseActivity)?.setRatingDialogVisible(true)
        } else {
            (fragment.activity as? BaseActivity)?.setRatingDialogVisible(false)
        }
    }
}
