package app.paywall;

/**
 * Cast target for the dialog's component. injectPaywallDialog runs at most once per dialog instance.
 */
public interface DialogInjector {
    void injectPaywallDialog();
}
