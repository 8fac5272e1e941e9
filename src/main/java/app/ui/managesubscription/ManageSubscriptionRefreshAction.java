/*
 * Callback bound to a ManageSubscriptionActivity. It takes a Number argument whose value does not
 * change the outcome, and it finishes the activity through finishWithResultOk.
 */
package app.ui.managesubscription;

import app.ui.util.ActivityExtensionsKtKt;

import com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManageSubscriptionRefreshAction extends Lambda implements Function1 {
    public final ManageSubscriptionActivity activity;

    @Override
    public final Object invoke(Object p1) {
        ((Number) p1).intValue();
        ActivityExtensionsKtKt.finishWithResultOk(activity);
        return Unit.INSTANCE;
    }

    public ManageSubscriptionRefreshAction(ManageSubscriptionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
