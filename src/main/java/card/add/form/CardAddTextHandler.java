/*
 * One-argument callback that passes each string, null included, straight to the fragment's
 * handleCreateCardContent and returns Unit. It holds only the fragment reference.
 */
package card.add.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardAddTextHandler extends kotlin.jvm.internal.Lambda<Unit> implements Function1<String, Unit> {
    public final CardAddFormFragment fragment;

    public CardAddTextHandler(final CardAddFormFragment cardAddFormFragment) {
        super(1);
        this.fragment = cardAddFormFragment;
    }

    @Override
    public final Unit invoke(final String o) {
        this.fragment.handleCreateCardContent(o);
        return Unit.INSTANCE;
    }
}
