/*
 * Coroutine body that asks BillingManager.queryPurchase for the current purchase and reports only
 * whether one exists. The Boolean callback is wrapped in a PurchaseCheckCallback, which turns a
 * Purchase-or-null result into true or false. create copies the manager and callback into a new
 * instance for each continuation, and invoke runs it immediately. The body never suspends and
 * returns Unit, while the answer arrives through the callback.
 */
package app.paywall;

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

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.paywall.BillingHelper$queryPurchasedProducts$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasedProductsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager $billingHelper;
    public final Function1<Boolean, Unit> $callback;

    public QueryPurchasedProductsJob(BillingManager billingHelper, Function1<? super Boolean, Unit> callback, Continuation<? super QueryPurchasedProductsJob> continuation) {
        super(2, (Continuation) continuation);
        this.$billingHelper = billingHelper;
        this.$callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryPurchasedProductsJob(this.$billingHelper, this.$callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryPurchasedProductsJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any query is made.
        ResultKt.throwOnFailure(obj);
        // For example, a found Purchase makes the callback see true, and a null result makes it
        // see false.
        BillingManager.queryPurchase(this.$billingHelper, new PurchaseCheckCallback(this.$callback));
        return Unit.INSTANCE;
    }
}
