/*
 * Page-change callback for the card-add pager. When page 1 becomes current, it finds that page's
 * fragment and, if it is a ThumbnailFragment, asks it to load the fragment's thumbnailSrc.
 */
package app.cardadd.youtube;

import androidx.fragment.app.Fragment;

import app.ui.binding.SettingsBinding;

import app.ui.cardlayout.ThumbnailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageSwitchedHandler extends Lambda implements Function1 {
   public final CardAddYoutubeFragment $fragment;
   public final SettingsBinding $viewPagerHolder;

   public PageSwitchedHandler(CardAddYoutubeFragment fragment, SettingsBinding viewPagerHolder) {
      super(1);
      this.$fragment = fragment;
      this.$viewPagerHolder = viewPagerHolder;
   }

   public final Object invoke(Object value) {
      int page = ((Number)value).intValue();
      // Other pages are ignored; page 1 is the only page handled here.
      if (page == 1) {
         // Tag under which the pager adapter registers its page fragments.
         Fragment pageFragment = this.$fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + this.$viewPagerHolder.pager.getId() + ':' + page);
         ThumbnailFragment thumbnailFragment;
         // The lookup returns nothing if the page was not created yet or holds another fragment
         // type, and then no load happens.
         if (pageFragment instanceof ThumbnailFragment) {
            thumbnailFragment = (ThumbnailFragment)pageFragment;
         } else {
            thumbnailFragment = null;
         }

         if (thumbnailFragment != null) {
            thumbnailFragment.loadThumbnail(this.$fragment.thumbnailSrc);
         }
      }

      return Unit.INSTANCE;
   }
}
