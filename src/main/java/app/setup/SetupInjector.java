package app.setup;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface SetupInjector {
    void injectSetup();
}
