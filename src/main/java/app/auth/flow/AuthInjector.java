package app.auth.flow;

/**
 * Injector of AuthActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_AuthActivity and its context listener call injectAuthActivity() once.
 */
public interface AuthInjector {
    void injectAuthActivity();
}
