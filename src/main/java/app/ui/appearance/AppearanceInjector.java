package app.ui.appearance;

/**
 * Injector of AppearanceActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_AppearanceActivity and its context listener call injectAppearance() once.
 */
public interface AppearanceInjector {
    void injectAppearance();
}
