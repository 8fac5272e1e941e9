package splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.splash.Hilt_SplashActivity;

/**
 * Injects SplashActivity the first time its context becomes available.
 */
public final class SplashActivityContextListener implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public SplashActivityContextListener(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so injection runs once.
        if (!activity.injected) {
            activity.injected = true;
            SplashInjector injector = (SplashInjector) activity.generatedComponent();
            injector.injectSplash();
        }
    }
}
