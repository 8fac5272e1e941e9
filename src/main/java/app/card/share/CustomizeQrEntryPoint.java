package app.card.share;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface CustomizeQrEntryPoint {
    void injectCustomizeQr();
}
