package app.bio;

/**
 * Injector of CardEditBioActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_CardEditBioActivity and its context listener call injectCardEditBioActivity() once.
 */
public interface BioActivityInjector {
    void injectCardEditBioActivity();
}
