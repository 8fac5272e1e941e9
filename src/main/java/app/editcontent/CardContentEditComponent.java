package app.editcontent;

/**
 * Injector of CardContentEditActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_CardContentEditActivity and its context listener call injectCardContentEditActivity() once.
 */
public interface CardContentEditComponent {
    void injectCardContentEditActivity();
}
