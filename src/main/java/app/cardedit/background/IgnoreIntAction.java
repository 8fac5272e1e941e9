/*
 * No-op one-argument function: invoke unboxes its Number argument, discards the value and returns
 * Unit; a non-Number throws ClassCastException. One shared INSTANCE is provided.
 */
package app.cardedit.background;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreIntAction extends Lambda implements Function1 {
    public static final IgnoreIntAction INSTANCE = new IgnoreIntAction();

    public IgnoreIntAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
