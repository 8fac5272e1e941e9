package app.layoutpicker

import app.cardcover.CoverBannerFragment
import app.cardedit.background.ClassicLayoutBackgroundFragment
import app.fragment.ActivityOwner
import app.model.LayoutStyle
import app.pager.FragmentPagerBase
import app.ui.cardportrait.LayoutPortraitFragment
import app.ui.spotlight.SpotlightFragment

/**
 * Адаптер пейджера: по одной странице на каждый стиль [LayoutStyle].
 */
class LayoutPagerAdapter(fragment: ActivityOwner): FragmentPagerBase(fragment)
{
    /**
     * The page count follows the enum, so a style added without a branch below still gets a page,
     * filled by a bare ActivityOwner.
     */
    override fun getItemCount() = LayoutStyle.entries.size

    /** Создаёт ActivityOwner для каждой страницы пейджера. */
    override fun createFragment(position: Int): ActivityOwner = when (position)
    {
        // Positions match enum ordinals, so reordering LayoutStyle entries reorders the pages.
        LayoutStyle.CLASSIC.ordinal   -> ClassicLayoutBackgroundFragment()
        LayoutStyle.BANNER.ordinal    -> CoverBannerFragment()
        LayoutStyle.PORTRAIT.ordinal  -> LayoutPortraitFragment()
        LayoutStyle.SPOTLIGHT.ordinal -> SpotlightFragment()
        else                           -> ActivityOwner()
    }
}
