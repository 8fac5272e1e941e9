/*
 * Bound reference to LayoutPortraitFragment's eventItemAddClicked: invoking it ignores the clicked
 * index and opens a color picker with brightness and alpha bars. Select passes the chosen color to
 * a ColorPickedHandler for the fragment, while cancel only dismisses.
 */
package app.ui.cardportrait;

import com.skydoves.colorpickerview.ColorPickerDialog;

import com.lanvirix.android.snapcard.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class AddItemAction extends FunctionReference implements Function1 {
   public AddItemAction(Object receiver) {
      super(1, receiver, LayoutPortraitFragment.class, "eventItemAddClicked", "eventItemAddClicked(I)V", 0);
   }

   @Override
   public final Object invoke(Object p) {
      ((Number) p).intValue();

      // 我们获取当前 Fragment 作为接收器
      LayoutPortraitFragment fragment = (LayoutPortraitFragment) this.receiver;


      LayoutPortraitFragment.Companion companion = LayoutPortraitFragment.Companion;
      // Fails fast with NullPointerException when the bound receiver is null, before any dialog is
      // built.
      Objects.requireNonNull(fragment);
      ColorPickedHandler callback = new ColorPickedHandler(fragment);

      // requireContext throws IllegalStateException if the fragment is no longer attached when the
      // click arrives.
      ColorPickerDialog.Builder diag = new ColorPickerDialog.Builder(fragment.requireContext());

      diag.setTitle(fragment.getString(R.string.colors));
      diag.setPositiveButton(fragment.getString(R.string.select), new ColorSelectionListener(callback));
      diag.setNegativeButton(fragment.getString(R.string.cancel), DismissClickListener.instance);
      diag.attachBrightnessSlideBar(true);
      diag.attachAlphaSlideBar(true);
      diag.create();
      diag.show();

      return Unit.INSTANCE;
   }
}
