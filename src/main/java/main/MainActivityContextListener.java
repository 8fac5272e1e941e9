package main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.main.Hilt_MainActivity;
import app.ui.main.MainActivityInjector;

/**
 * Injects MainActivity the first time its context becomes available.
 */
public final class MainActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainActivityContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so injection runs once.
        if (!activity.injected) {
            activity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            injector.injectMainActivity();
        }
    }
}
