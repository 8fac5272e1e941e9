package app.cardprofile;

/**
 * Injector of CardEditProfileActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_CardEditProfileActivity and its context listener call injectCardEditProfileActivity() once.
 */
public interface CardProfileInjector {
    void injectCardEditProfileActivity();
}
