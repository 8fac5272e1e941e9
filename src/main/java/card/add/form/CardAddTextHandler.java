package card.add.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the value, cast to String, to handleCreateCardContent; a non-String argument throws
 * ClassCastException.
 */
public final class CardAddTextHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardAddFormFragment fragment;

    public CardAddTextHandler(final CardAddFormFragment cardAddFormFragment) {
        super(1);
        this.fragment = cardAddFormFragment;
    }

    @Override
    public final Object invoke(final Object o) {
        this.fragment.handleCreateCardContent((String)o);
        return Unit.INSTANCE;
    }
}
