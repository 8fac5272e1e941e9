package app.carddetail;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface CardDetailInjector {
    void injectCardDetail();
}
