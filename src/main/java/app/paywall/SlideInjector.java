package app.paywall;

/**
 * Cast target for a slide fragment's component. onReady runs once, on first attach.
 */
public interface SlideInjector {
    void onReady();
}
