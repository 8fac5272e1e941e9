package permission;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.permission.Hilt_RequestPermissionActivity;
import ui.permission.handlers.PermissionInjector;

/**
 * Injects RequestPermissionActivity the first time its context becomes available.
 */
public final class RequestPermissionContextListener implements OnContextAvailableListener {
    public final Hilt_RequestPermissionActivity activity;

    public RequestPermissionContextListener(Hilt_RequestPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so injection runs once.
        if (!activity.injected) {
            activity.injected = true;
            PermissionInjector injector = (PermissionInjector) activity.generatedComponent();
            injector.injectRequestPermission();
        }
    }
}
