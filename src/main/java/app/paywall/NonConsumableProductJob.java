/*
 * Coroutine body that acknowledges one non-consumable purchase through the BillingManager's
 * billing client. The manager, a prepared AcknowledgePurchaseParams builder and the purchase are
 * captured at construction. invoke builds a fresh copy through create and runs it with Unit as the
 * resume value. The body never suspends: it starts the asynchronous acknowledge call and returns.
 * Only a nonzero response code in the listener touches the manager, raising failedAttempts by one
 * and passing the purchase to BillingManager.retryPurchase.
 */
package app.paywall;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lanvirix.android.snapcard.ui.paywall.BillingManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.paywall.BillingHelper$handleNonConsumableProduct$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class NonConsumableProductJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager $billingHelper;
    public final AcknowledgePurchaseParams.Builder $paramsBuilder;
    public final Purchase $purchase;

    public NonConsumableProductJob(BillingManager billingHelper, AcknowledgePurchaseParams.Builder paramsBuilder, Purchase purchase, Continuation<? super NonConsumableProductJob> continuation) {
        super(2, (Continuation) continuation);
        this.$billingHelper = billingHelper;
        this.$paramsBuilder = paramsBuilder;
        this.$purchase = purchase;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each run gets its own instance carrying the same manager, builder and purchase, tied to
        // the given continuation.
        return (Continuation<Unit>) (Continuation) new NonConsumableProductJob(this.$billingHelper, this.$paramsBuilder, this.$purchase, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonConsumableProductJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failed result, so no billing call is made.
        ResultKt.throwOnFailure(obj);
        BillingManager billingHelper = this.$billingHelper;
        BillingClient billingClient = billingHelper.billingClient;
        // With no billing client, the job completes without acknowledging, counting or retrying.
        if (billingClient != null) {
            // build() checks the token: a missing token throws inside the coroutine.
            AcknowledgePurchaseParams params = this.$paramsBuilder.build();
            Purchase purchase = this.$purchase;
            // Acknowledges the purchase; a failure counts an attempt and retries the same purchase.
            billingClient.acknowledgePurchase(params, billingResult -> {
                if (billingResult.getResponseCode() != 0) {
                    billingHelper.failedAttempts++;
                    BillingManager.retryPurchase(billingHelper, purchase);
                }
            });
        }
        // Returns before the acknowledge listener fires; its outcome shows only in failedAttempts
        // and the retry call.
        return Unit.INSTANCE;
    }
}
