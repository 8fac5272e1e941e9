package splash;

/**
 * Injector of SplashActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_SplashActivity and its context listener call injectSplash() once.
 */
public interface SplashInjector {
    void injectSplash();
}
