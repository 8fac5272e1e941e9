package app.paywall;

/**
 * Cast target for the dialog's component. inject runs at most once per dialog instance.
 */
public interface DialogInjector {
    void inject();
}
