/*
 * Context-available callback tied to one Hilt_ManageSubscriptionActivity. On the first callback it
 * marks the activity as injected and has the activity's generated component inject it. Later
 * callbacks do nothing, because the activity's injected flag is already true.
 */
package app.ui.managesubscription;

import android.content.Context;

import com.lanvirix.android.snapcard.ui.setting.manage.Hilt_ManageSubscriptionActivity;
import com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ManageSubscriptionContextListener implements OnContextAvailableListener {
    public final Hilt_ManageSubscriptionActivity activity;

    public ManageSubscriptionContextListener(Hilt_ManageSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ManageSubscriptionActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            // The flag is set before the injection call, so a failed injection is not attempted
            // again by a later callback.
            hiltActivity.injected = true;
            ManageSubscriptionInjector injector = (ManageSubscriptionInjector) hiltActivity.generatedComponent();
            // Fails fast if this is not the concrete activity.
            ManageSubscriptionActivity manageActivity = (ManageSubscriptionActivity) hiltActivity;
            injector.injectManageSubscription();
        }
    }
}
