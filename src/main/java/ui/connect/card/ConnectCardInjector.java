package ui.connect.card;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface ConnectCardInjector {
    void injectConnectCard();
}
