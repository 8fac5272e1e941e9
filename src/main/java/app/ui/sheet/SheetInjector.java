package app.ui.sheet;

/**
 * Injector of BaseCloseActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_BaseCloseActivity and its context listener call injectBaseCloseActivity() once.
 */
public interface SheetInjector {
    void injectBaseCloseActivity();
}
