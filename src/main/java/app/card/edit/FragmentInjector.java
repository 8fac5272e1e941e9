package app.card.edit;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface FragmentInjector {
    void injectCardEditFragment();
}
