package app.layoutpicker

import app.cardcover.CoverBannerFragment
import app.cardedit.background.ClassicLayoutBackgroundFragment
import androidx.fragment.app.Fragment
import app.model.LayoutStyle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.cardportrait.LayoutPortraitFragment
import app.ui.spotlight.SpotlightFragment

/**
 * Адаптер пейджера: по одной странице на каждый стиль [LayoutStyle].
 */
class LayoutPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment)
{
    /**
     * The page count follows the enum, so a style added without a branch below still gets a page,
     * filled by a bare Fragment.
     */
    override fun getItemCount() = LayoutStyle.entries.size

    /** Создаёт Fragment для каждой страницы пейджера. */
    override fun createFragment(position: Int): Fragment = when (position)
    {
        // Positions match enum ordinals, so reordering LayoutStyle entries reorders the pages.
        LayoutStyle.CLASSIC.ordinal   -> ClassicLayoutBackgroundFragment()
        LayoutStyle.BANNER.ordinal    -> CoverBannerFragment()
        LayoutStyle.PORTRAIT.ordinal  -> LayoutPortraitFragment()
        LayoutStyle.SPOTLIGHT.ordinal -> SpotlightFragment()
        else                           -> Fragment()
    }
}
