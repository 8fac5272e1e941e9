package app.cardphoto;

/**
 * Cast target for the component from e(). injectImageFragment() runs member injection.
 */
public interface FragmentInjector {
    void injectImageFragment();
}
