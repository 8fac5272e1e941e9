/*
 * Coroutine body that hands the captured BillingManager and Purchase callback to
 * BillingManager.queryPurchase. create binds a copy of both captured values to a new continuation,
 * and invoke runs that copy at once with Unit as the resume value. The body never suspends, so it
 * returns Unit straight after the call; whatever the query finds reaches the caller only through
 * the callback.
 */
package app.paywall;

import com.android.billingclient.api.Purchase;
import com.lanvirix.android.snapcard.ui.paywall.BillingManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.paywall.BillingHelper$queryPurchasedProductsWithPurchase$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager $billingHelper;
    public final Function1<Purchase, Unit> $callback;

    public QueryPurchaseJob(BillingManager billingHelper, Function1<? super Purchase, Unit> callback, Continuation<? super QueryPurchaseJob> continuation) {
        super(2, (Continuation) continuation);
        this.$billingHelper = billingHelper;
        this.$callback = (Function1<Purchase, Unit>) callback;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryPurchaseJob(this.$billingHelper, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw before any query starts.
        return ((QueryPurchaseJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, skipping the query.
        ResultKt.throwOnFailure(obj);
        BillingManager.queryPurchase(this.$billingHelper, this.$callback);
        return Unit.INSTANCE;
    }
}
