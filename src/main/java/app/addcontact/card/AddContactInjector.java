package app.addcontact.card;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface AddContactInjector {
    void injectAddContact();
}
