/*
 * Receives a Purchase, possibly null, and launches a coroutine on the activity's lifecycle scope.
 * In that coroutine, UpdatePurchaseUiLambda updates the subscription screen. The handler returns
 * right away, and the UI changes when the coroutine runs. The lifecycle scope cancels the
 * coroutine if the activity is destroyed first.
 */
package app.ui.managesubscription;

import com.android.billingclient.api.Purchase;
import com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

public final class PurchaseCompletionHandler extends Lambda implements Function1 {
    public final ManageSubscriptionActivity activity;

    @Override
    public final Object invoke(Object p1) {
        Purchase purchase = (Purchase) p1;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        // The main dispatcher is used because the coroutine touches views; the null continuation
        // lets the coroutine machinery supply its own when it creates the body.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdatePurchaseUiLambda(purchase, this.activity, null));
        return Unit.INSTANCE;
    }

    public PurchaseCompletionHandler(ManageSubscriptionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
