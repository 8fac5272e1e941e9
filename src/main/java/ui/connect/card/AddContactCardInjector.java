package ui.connect.card;

/**
 * Injector of AddContactActivity: implemented by the activity-level component,
 * app.di.ActivityRetainedComponent; Hilt_AddContactActivity and its context listener call injectAddContactActivity() once.
 */
public interface AddContactCardInjector {
    void injectAddContactActivity();
}
