package app.card;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface CardRouter {
    void injectCardRouter();
}
