package app.paywall;

import android.text.TextUtils;

import app.callbacks4.DelegatingCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.lanvirix.android.snapcard.ui.paywall.BillingHelper;
import com.google.android.gms.internal.play_billing.zzb;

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

import y6.c0_2;
import y6.c_2;
import y6.n0_2;
import y6.o0_2;

/**
 * This coroutine body has no suspension points, so it runs straight through and returns Unit.
 */
@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.paywall.BillingHelper$handleNonConsumableProduct$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class NonConsumableProductJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHelper $billingHelper;
    public final y6.a_2.a_3 $paramsBuilder;
    public final Purchase $purchase;

    public NonConsumableProductJob(BillingHelper billingHelper, y6.a_2.a_3 paramsBuilder, Purchase purchase, Continuation<? super NonConsumableProductJob> continuation) {
        super(2, (Continuation) continuation);
        this.$billingHelper = billingHelper;
        this.$paramsBuilder = paramsBuilder;
        this.$purchase = purchase;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each start gets a fresh copy holding the same captured helper, params builder and
        // purchase.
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
        // A failed result handed in is rethrown here, before any billing work starts.
        ResultKt.throwOnFailure(obj);
        BillingHelper billingHelper = this.$billingHelper;
        c_2 billingClient = billingHelper.billingClient;
        // With no billing client, nothing is sent and the callback is never called.
        if (billingClient != null) {
            String purchaseToken = this.$paramsBuilder.a;
            // The token is checked before params are built. A missing token throws inside the
            // coroutine.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            y6.a_2 params = new y6.a_2();
            params.a = purchaseToken;
            Purchase purchase = this.$purchase;
            DelegatingCallback callback = new DelegatingCallback(billingHelper, purchase, 4);
            // Acknowledges the purchase; every failure is logged and reported to the callback
            if (!billingClient.e()) {
                // Every failure branch logs through l with 3 as the second argument, then passes
                // that same result to the callback.
                com.android.billingclient.api.a_2 result = b_2.j;
                billingClient.l(c0_2.a(2, 3, result));
                callback.onBillingResult(result);
            } else if (TextUtils.isEmpty(params.a)) {
                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                com.android.billingclient.api.a_2 result = b_2.g;
                billingClient.l(c0_2.a(26, 3, result));
                callback.onBillingResult(result);
            } else if (!billingClient.l) {
                com.android.billingclient.api.a_2 result = b_2.b;
                billingClient.l(c0_2.a(27, 3, result));
                callback.onBillingResult(result);
            } else if (billingClient.k(new n0_2(billingClient, params, callback), 30000L, new o0_2(billingClient, callback, 0), billingClient.f()) == null) {
                com.android.billingclient.api.a_2 result = billingClient.h();
                billingClient.l(c0_2.a(25, 3, result));
                callback.onBillingResult(result);
            }
        }
        return Unit.INSTANCE;
    }
}
