package app.ui.main;

/**
 * Injector of MainActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_MainActivity and its context listener call injectMainActivity() once.
 */
public interface MainActivityInjector {
    void injectMainActivity();
}
