/*
 * Adapts a fragment's eventItemAddClicked(int) callback into a Kotlin one-argument function that
 * opens a color picker dialog bound to that fragment. The clicked position travels into
 * ColorSelectedHandler, which the Select button reaches through ColorSelectListener. Cancel reuses
 * the shared DismissOnClickListener. The dialog has alpha and brightness slide bars.
 */
package app.cardedit.background;

import com.lanvirix.android.snapcard.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ColorAddDialogHandler extends FunctionReferenceImpl implements Function1 {
    public ColorAddDialogHandler(Object obj) {
        // obj becomes the receiver; the arity 1 and the name and signature strings describe the
        // referenced method for Kotlin reflection and equality.
        super(1, obj, ClassicLayoutBackgroundFragment.class, "eventItemAddClicked", "eventItemAddClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The boxed argument is unboxed here, so anything that is not a Number throws
        // ClassCastException.
        int intValue = ((Number) obj).intValue();
        ClassicLayoutBackgroundFragment classicLayoutBackgroundFragment = (ClassicLayoutBackgroundFragment) this.receiver;
        ClassicLayoutBackgroundFragment.Companion companion = ClassicLayoutBackgroundFragment.Companion;
        Objects.requireNonNull(classicLayoutBackgroundFragment);
        ColorSelectedHandler colorSelectedHandler = new ColorSelectedHandler(intValue, classicLayoutBackgroundFragment);
        com.skydoves.colorpickerview.ColorPickerDialog.Builder dialogBuilder = new com.skydoves.colorpickerview.ColorPickerDialog.Builder(classicLayoutBackgroundFragment.requireContext());
        dialogBuilder.setTitle(classicLayoutBackgroundFragment.getString(R.string.colors));
        dialogBuilder.setPositiveButton(classicLayoutBackgroundFragment.getString(R.string.select), new ColorSelectListener(colorSelectedHandler));
        dialogBuilder.setNegativeButton(classicLayoutBackgroundFragment.getString(R.string.cancel), DismissOnClickListener.INSTANCE);
        dialogBuilder.attachAlphaSlideBar(true);
        dialogBuilder.attachBrightnessSlideBar(true);
        dialogBuilder.create();
        dialogBuilder.show();
        return Unit.INSTANCE;
    }
}
