package app.paywall;

/**
 * Cast target for the paywall activity's component. injectPaywall runs once, when its context arrives.
 */
public interface ActivityInjector {
    void injectPaywall();
}
