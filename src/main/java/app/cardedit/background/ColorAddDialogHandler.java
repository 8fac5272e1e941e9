package app.cardedit.background;

import com.lanvirix.android.snapcard.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to eventItemAddClicked. The int argument is passed on to ColorSelectedHandler
 * together with the fragment.
 */
public final class ColorAddDialogHandler extends FunctionReferenceImpl implements Function1 {
    public ColorAddDialogHandler(Object obj) {
        super(1, obj, ClassicLayoutBackgroundFragment.class, "eventItemAddClicked", "eventItemAddClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        ClassicLayoutBackgroundFragment classicLayoutBackgroundFragment = (ClassicLayoutBackgroundFragment) this.receiver;
        ClassicLayoutBackgroundFragment.Companion companion = ClassicLayoutBackgroundFragment.Companion;
        // Throws before any dialog is built if the receiver is null.
        Objects.requireNonNull(classicLayoutBackgroundFragment);
        ColorSelectedHandler colorSelectedHandler = new ColorSelectedHandler(intValue, classicLayoutBackgroundFragment);
        xk.f_2 dialogBuilder = new xk.f_2(classicLayoutBackgroundFragment.e0());
        dialogBuilder.e(classicLayoutBackgroundFragment.z(R.string.colors));
        // Select routes through ColorSelectedHandler, which already holds this call's int. Cancel
        // only dismisses.
        dialogBuilder.d(classicLayoutBackgroundFragment.z(R.string.select), new ColorSelectListener(colorSelectedHandler));
        dialogBuilder.c(classicLayoutBackgroundFragment.z(R.string.cancel), DismissOnClickListener.INSTANCE);
        dialogBuilder.e = true;
        dialogBuilder.f = true;
        dialogBuilder.b();
        dialogBuilder.a();
        return Unit.INSTANCE;
    }
}
