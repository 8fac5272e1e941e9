/*
 * Handles a tap on template item p1 for a SetupTemplateFragment, as a Kotlin function reference to
 * its eventItemClicked(int). It records the index and then updates two buttons. Index 0 clears the
 * profile theme and disables the second button, while any other index applies themes[p1] and
 * enables it. The main button is enabled in both cases. Finally it tells the list's adapter which
 * item is selected, if that adapter is a TemplateAdapter.
 */
package app.setup.template;

import androidx.recyclerview.widget.RecyclerView;

import app.card.request.ThemeUtilsKtKt;
import app.model.Theme;
import app.ui.binding.RecyclerButtonsBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventItemClickFunction extends FunctionReferenceImpl implements Function1 {
    public EventItemClickFunction(Object receiver) {
        // Arity 1, bound to the receiver. The name and signature strings identify the target
        // method for Kotlin reflection and for equality between references.
        super(1, receiver, SetupTemplateFragment.class, "eventItemClicked", "eventItemClicked(I)V", 0);
    }

    @Override
    public Object invoke(Object arg) {
        // The generic entry point unboxes the argument, so a non-Number throws ClassCastException,
        // and it returns Unit.
        invoke(((Number) arg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int p1) {
        SetupTemplateFragment p = (SetupTemplateFragment) this.receiver;

        SetupTemplateFragment.Companion companion = SetupTemplateFragment.Companion;
        RecyclerButtonsBinding binding = p.getButtonsBinding();
        p.selectedIndex = p1;
        boolean isSecondButtonEnabled = binding.secondButton.isEnabled();

        // Index 0 is the blank tile that RequestTemplatesCoroutine inserts. The second button's
        // state and colour change only when they differ, so repeated taps of the same kind leave
        // the button as it is.
        if (p1 == 0) {
            if (isSecondButtonEnabled) {
                binding.secondButton.setEnabled(false);
                binding.secondButton.setTextColor(androidx.core.content.ContextCompat.getColor(p.requireContext(), com.lanvirix.android.snapcard.R.color.colorNeutral4));
            }
            p.getViewModel().getProfile().setTheme(null);
        } else {
            if (!isSecondButtonEnabled) {
                binding.secondButton.setEnabled(true);
                binding.secondButton.setTextColor(androidx.core.content.ContextCompat.getColor(p.requireContext(), com.lanvirix.android.snapcard.R.color.colorNeutral2));
            }
            // p1 indexes themes directly, so it must be below the list's size. themes[0] is never
            // applied, because index 0 takes the branch above.
            ThemeUtilsKtKt.applyTheme(p.getViewModel().getProfile(), (Theme) p.themes.get(p1));
        }
        // The main button is enabled on the first tap of any item and is never disabled here.
        if (!binding.button.isEnabled()) {
            binding.button.setEnabled(true);
            binding.button.setTextColor(androidx.core.content.ContextCompat.getColor(p.requireContext(), com.lanvirix.android.snapcard.R.color.colorWhite));
        }
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        // If the adapter is absent or of another type, no selection update is sent.
        TemplateAdapter templateAdapter = adapter instanceof TemplateAdapter ? (TemplateAdapter) adapter : null;
        if (templateAdapter != null) templateAdapter.selectTheme(p1);
    }
}
