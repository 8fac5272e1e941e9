package app.ui.spotlight;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface SpotlightInjector {
    void injectSpotlight();
}
