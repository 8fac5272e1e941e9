package app.paywall;

/**
 * Cast target for the paywall fragment's component. injectPaywallFragment runs once, on first attach.
 */
public interface FragmentInjector {
    void injectPaywallFragment();
}
