package app.card;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface CardSubcomponent {
    void injectCardSubcomponent();
}
