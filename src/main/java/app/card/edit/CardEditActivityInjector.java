package app.card.edit;

/**
 * Injector of CardEditActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_CardEditActivity and its context listener call injectCardEditActivity() once.
 */
public interface CardEditActivityInjector {
    void injectCardEditActivity();
}
