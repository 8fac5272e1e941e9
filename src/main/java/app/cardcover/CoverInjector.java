package app.cardcover;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface CoverInjector {
    void injectCover();
}
