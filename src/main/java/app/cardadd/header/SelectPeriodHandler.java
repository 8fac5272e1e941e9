package app.cardadd.header;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectPeriodHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardAddHeaderFragment fragment;

    public SelectPeriodHandler(CardAddHeaderFragment cardAddHeaderFragment){
        super(1);
        this.fragment = cardAddHeaderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        CardAddHeaderFragment cardAddHeaderFragment = this.fragment;
        // The argument is a position in emphasisIds (the alignment icons), not an id. The id found there is turned into
        // a name and kept in position.
        cardAddHeaderFragment.position = cardAddHeaderFragment.positionToName(((Number) cardAddHeaderFragment.emphasisIds.get(intValue)).intValue());
        return Unit.INSTANCE;
    }
}
