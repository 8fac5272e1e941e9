package app.paywall;

/**
 * Cast target for a slide fragment's component. injectSlide runs once, on first attach.
 */
public interface SlideInjector {
    void injectSlide();
}
