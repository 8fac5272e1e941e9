package app.card.add;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface EmailFragmentEntryPoint {
    void injectEmailFragment();
}
