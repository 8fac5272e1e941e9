package app.paywall;

/**
 * Cast target for the paywall activity's component. inject runs once, when its context arrives.
 */
public interface ActivityInjector {
    void inject();
}
