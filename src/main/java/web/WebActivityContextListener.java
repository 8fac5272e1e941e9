package web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.web.Hilt_WebActivity;
import app.extra.ExtraInjector;

/**
 * Injects WebActivity the first time its context becomes available.
 */
public final class WebActivityContextListener implements OnContextAvailableListener {
    public final Hilt_WebActivity activity;

    public WebActivityContextListener(Hilt_WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so injection runs once.
        if (!activity.injected) {
            activity.injected = true;
            ExtraInjector injector = (ExtraInjector) activity.generatedComponent();
            injector.injectWeb();
        }
    }
}
