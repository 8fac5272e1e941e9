package app.extra;

/**
 * Injector of WebActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_WebActivity and its context listener call injectWeb() once.
 */
public interface ExtraInjector {
    void injectWeb();
}
