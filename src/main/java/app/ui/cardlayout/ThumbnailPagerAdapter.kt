package app.ui.cardlayout

import androidx.fragment.app.FragmentPagerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lanvirix.android.snapcard.ui.widget.CustomWrapContentViewPager

/**
 * Pages follow ThumbnailKind ordinals, and the count equals the number of ThumbnailKind values.
 */
class ThumbnailPagerAdapter(
    fm: FragmentManager, val layoutArg: String?, val thumbnailUri: String?
) : FragmentPagerAdapter(fm) {

    /**
     * -1 matches no page, so the first setPrimaryItem call always goes through.
     */
    var currentPosition: Int = -1
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Nothing to do if this page is already the primary one
        if (position == currentPosition) return

        val fragment: Fragment = obj as Fragment

        // Throws ClassCastException unless the adapter is attached to a
        // CustomWrapContentViewPager.
        val pager: CustomWrapContentViewPager = container as CustomWrapContentViewPager
        // Returns before currentPosition is saved, so a later call for the same page retries once
        // its view exists.
        val fragmentView: View = fragment.view ?: return

        // Save the new position so we don't run this method unnecessarily
        currentPosition = position

        // Hand the new page's view to the pager so it can size itself to it
        pager.contentView = fragmentView
        // Re-measure with the new page
        pager.requestLayout()
    }

    override fun getItem(position: Int): Fragment {
        return when {
            // Any ordinal matching neither kind gets a blank Fragment.
            position == ThumbnailKind.LAYOUT.ordinal -> {
                LayoutPickerFragment.FACTORY.newInstance( false, layoutArg)
            }
            position == ThumbnailKind.THUMBNAIL.ordinal -> {
                ThumbnailFragment.newInstance( thumbnailUri)
            }
            else -> Fragment()
        }
    }


    override fun getCount(): Int {
        return ThumbnailKind.values().size
    }


}
