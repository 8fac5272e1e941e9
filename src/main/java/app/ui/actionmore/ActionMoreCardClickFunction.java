/*
 * Function object bound to an ActionMoreCardDialog. Given a clicked card position, it publishes
 * that position as a fragment result and then dismisses the dialog. The superclass constructor
 * records the bound receiver and the method name and signature it stands for.
 */
package app.ui.actionmore;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionMoreCardClickFunction extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Number; for example, 3 produces a bundle mapping
        // "action_more_card_selected" to 3 under request key "request_action_more_card".
        int position = ((Number) p1).intValue();
        ActionMoreCardDialog receiver = (ActionMoreCardDialog) this.receiver;
        ActionMoreCardDialog.Companion companion = ActionMoreCardDialog.Companion;
        Objects.requireNonNull(receiver);
        FragmentKt.setFragmentResult(receiver, "request_action_more_card", BundleKt.bundleOf(TuplesKt.to("action_more_card_selected", position)));
        // The result is posted before the dialog is dismissed.
        receiver.dismiss();
        return Unit.INSTANCE;
    }

    public ActionMoreCardClickFunction(Object receiver) {
        super(1, receiver, ActionMoreCardDialog.class, "eventItemActionMoreCardClicked", "eventItemActionMoreCardClicked(I)V", 0);
    }
}
