/*
 * One-argument callback that casts its argument to String and passes it to the fragment's
 * handleCreateCardContent, returning Unit.
 */
package app.card.link;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkUrlLambda extends Lambda implements Function1 {
    public final CardAddLinkFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here.
        String resultText = (String) obj;
        CardAddLinkFragment fragment = this.fragment;
        CardAddLinkFragment.Companion companion = CardAddLinkFragment.Companion;
        fragment.handleCreateCardContent(resultText);
        return Unit.INSTANCE;
    }

    public LinkUrlLambda(CardAddLinkFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
