/*
 * A shared callback with no arguments that does nothing and returns Unit. INSTANCE lets every use
 * share one object.
 */
package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
