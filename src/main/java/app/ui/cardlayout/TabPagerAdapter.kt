/*
 * Builds one pager page per ViewKind entry from the layout, thumbnail and animation ids given at
 * construction. Each time the primary page changes, it points the CustomWrapContentViewPager at
 * that page's view so the pager can size its height to it. currentPosition records the last page
 * handed over, so repeated setPrimaryItem calls for the same page do not request layout again.
 */
package app.ui.cardlayout

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lanvirix.android.snapcard.ui.widget.CustomWrapContentViewPager

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    private val layoutId: String?,
    private val thumbnailUrl: String?,
    private val animationId: String?
) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * -1 matches no page, so the first primary page, even position 0, is always handed to the
     * pager.
     */
    private var currentPosition = -1

    override fun getItem(position: Int): Fragment {
        return when (position) {
            ViewKind.LAYOUT.ordinal -> LayoutPickerFragment.newInstance(false, layoutId)
            ViewKind.THUMBNAIL.ordinal -> ThumbnailFragment.newInstance(thumbnailUrl)
            // The animation id reaches the fragment only through its arguments bundle; a null id
            // is stored as null.
            ViewKind.ANIMATION.ordinal -> {
                val fragment = AnimationFragment()
                val bundle = Bundle()
                bundle.putString("ARG_ANIMATION_ID", animationId)
                fragment.arguments = bundle
                fragment
            }
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        return ViewKind.entries.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        if (position != currentPosition) {
            val f1 = obj as Fragment
            val pager = container as CustomWrapContentViewPager
            val view: View? = f1.view

            // Let the pager measure its height from the newly shown page
            if (view != null) {
                // The position is recorded only once the view exists, so a page whose view is not
                // yet created is retried on a later call.
                currentPosition = position
                pager.contentView = view
                pager.requestLayout()
            }
        }
    }
}
