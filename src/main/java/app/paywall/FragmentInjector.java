package app.paywall;

/**
 * Cast target for the paywall fragment's component. inject runs once, on first attach.
 */
public interface FragmentInjector {
    void inject();
}
