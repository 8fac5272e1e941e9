package app.ui.util;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Adapts a ViewPager callback to one function: only b passes its position on, while a and c do
 * nothing.
 */
public final class PageSelectedListener implements ViewPager.i_2 {

   @NotNull
   public final Function1<Integer, Unit> listener;

   public PageSelectedListener(@NotNull Function1<? super Integer, Unit> listener) {
      this.listener = (Function1<Integer, Unit>)listener;
   }

   @Override
   public final void a(int state) {
   }

   @Override
   public final void b(int position) {
      this.listener.invoke(position);
   }

   @Override
   public final void c(int position, float positionOffset) {
   }
}
