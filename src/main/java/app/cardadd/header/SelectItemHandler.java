package app.cardadd.header;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectItemHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardAddHeaderFragment fragment;

    public SelectItemHandler(CardAddHeaderFragment cardAddHeaderFragment){
        super(1);
        this.fragment = cardAddHeaderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        CardAddHeaderFragment cardAddHeaderFragment = this.fragment;
        // The argument is a position in positionIds (the emphasis labels), not an id. The id found there is turned into
        // a name and kept in emphasis.
        cardAddHeaderFragment.emphasis = cardAddHeaderFragment.emphasisToName(((Number) cardAddHeaderFragment.positionIds.get(intValue)).intValue());
        return Unit.INSTANCE;
    }
}
