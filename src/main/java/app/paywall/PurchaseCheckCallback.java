/*
 * Turns a purchase result into a found/not-found flag: the wrapped callback gets true for a
 * Purchase and false for null, and any other argument type throws on the cast.
 */
package app.paywall;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseCheckCallback extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $callback;

    @Override
    public final Object invoke(Object obj) {
        this.$callback.invoke(Boolean.valueOf(((Purchase) obj) != null));
        return Unit.INSTANCE;
    }

    public PurchaseCheckCallback(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.$callback = (Function1<Boolean, Unit>) callback;
    }
}
