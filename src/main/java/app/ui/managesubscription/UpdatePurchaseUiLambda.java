/*
 * Coroutine body that shows the subscription state for one Purchase on ManageSubscriptionActivity.
 * With no purchase, it hides the subscription container and shows the empty one. Otherwise it
 * swaps the two containers, parses the purchase's original JSON into a Product with Gson, stores
 * the product id on the activity, and shows the id and the formatted purchase date. It never
 * suspends, so it finishes in a single invokeSuspend call.
 */
package app.ui.managesubscription;

import app.model.Product;

import app.ui.util.DateFormatterKt;

import com.android.billingclient.api.Purchase;
import com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity$onBillingSetupFinished$1$1", f = "ManageSubscriptionActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdatePurchaseUiLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final ManageSubscriptionActivity activity;

    public UpdatePurchaseUiLambda(Purchase purchase, ManageSubscriptionActivity activity, Continuation<? super UpdatePurchaseUiLambda> continuation) {
        super(2, (Continuation) continuation);
        this.purchase = purchase;
        this.activity = activity;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        Objects.toString(purchase);
        if (purchase == null) {
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the hidden container keeps its layout
            // space instead of collapsing.
            activity.getBinding().subscriptionContainer.setVisibility(4);
            activity.getBinding().emptyContainer.setVisibility(0);
        } else {
            activity.getBinding().subscriptionContainer.setVisibility(0);
            activity.getBinding().emptyContainer.setVisibility(4);
            String purchaseJson = purchase.getOriginalJson();
            // The product id comes only from this parsed JSON; the same id is both stored on the
            // activity and shown in productIdText.
            Product product = new Gson().fromJson(purchase.getOriginalJson(), Product.class);
            activity.subscriptionText = product.getProductId();
            activity.getBinding().productIdText.setText(product.getProductId());
            // The purchase time in milliseconds is formatted with the pattern "MMM dd, yyyy":
            // abbreviated month, two-digit day, four-digit year.
            activity.getBinding().purchaseDateText.setText(DateFormatterKt.formatDate(purchase.getPurchaseTime(), "MMM dd, yyyy"));
            Calendar.getInstance().setTimeInMillis(purchase.getPurchaseTime());
        }
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> c) {
        // Each create builds a fresh instance carrying the same purchase and activity with the new
        // continuation, so each launch runs its own copy.
        return (Continuation<Unit>) (Object) new UpdatePurchaseUiLambda(purchase, activity, (Continuation) c);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Builds a new instance through create and runs it at once with Unit as the starting
        // result.
        return ((UpdatePurchaseUiLambda) (Object) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }
}
