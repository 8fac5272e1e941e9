/*
 * Callback with one argument that opens the edit profile activity only when given the value 1.
 */
package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuideTourTrigger extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardFragment fragment;

    @Override
    public final Object invoke(Object value) {
        // For example, 1 opens the activity, while 0 or 2 return Unit with no effect.
        if (((Number) value).intValue() == 1) {
            this.fragment.openEditProfileActivity();
        }
        return Unit.INSTANCE;
    }

    public GuideTourTrigger(CardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
