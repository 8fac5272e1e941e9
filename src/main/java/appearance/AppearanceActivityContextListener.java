package appearance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.setting.appearance.Hilt_AppearanceActivity;
import app.ui.appearance.AppearanceInjector;

/**
 * Injects AppearanceActivity the first time its context becomes available.
 */
public final class AppearanceActivityContextListener implements OnContextAvailableListener {
    public final Hilt_AppearanceActivity activity;

    public AppearanceActivityContextListener(Hilt_AppearanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so injection runs once.
        if (!activity.injected) {
            activity.injected = true;
            AppearanceInjector injector = (AppearanceInjector) activity.generatedComponent();
            injector.injectAppearance();
        }
    }
}
