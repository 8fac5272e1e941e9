package app.ui.util;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Adapts a ViewPager callback to one function: only onPageSelected passes its position on, while the others do
 * nothing.
 */
public final class PageSelectedListener implements ViewPager.OnPageChangeListener {

   @NotNull
   public final Function1<Integer, Unit> listener;

   public PageSelectedListener(@NotNull Function1<? super Integer, Unit> listener) {
      this.listener = (Function1<Integer, Unit>)listener;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageSelected(int position) {
      this.listener.invoke(position);
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }
}
