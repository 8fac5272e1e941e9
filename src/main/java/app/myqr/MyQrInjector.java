package app.myqr;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent.
 */
public interface MyQrInjector {
    void injectMyQr();
}
